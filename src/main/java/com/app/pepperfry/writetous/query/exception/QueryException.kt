package com.app.pepperfry.writetous.query.exception

/** A query the server refused; [errorCode] tells the screen how far back to go (1: two steps, 2: one). */
class QueryException(val errorCode: Int, message: String?) : Exception(message)
