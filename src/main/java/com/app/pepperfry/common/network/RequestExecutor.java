package com.app.pepperfry.common.network;

import com.app.pepperfry.common.exception.AppException;

/**
 * Generic executor for http requests.
 */
public interface RequestExecutor {
    /**
     * Throws AppException before any callback is called.
     */
    void execute(ApiRequest request, ResponseCallback callback) throws AppException;
}
