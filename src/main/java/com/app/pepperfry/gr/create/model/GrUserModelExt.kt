/*
 * Forwards to GrUserModelExtKt's emptiness checks on a GrUserModel, exposing them from this
 * package.
 */
package com.app.pepperfry.gr.create.model

import com.app.pepperfry.giftregistry.model.GrUserModel
import com.app.pepperfry.giftregistry.model.GrUserModelExtKt

fun isEmpty(grUser: GrUserModel): Boolean = GrUserModelExtKt.isEmpty(grUser)

fun hasAnyFieldEmpty(grUser: GrUserModel): Boolean = GrUserModelExtKt.hasAnyFieldEmpty(grUser)
