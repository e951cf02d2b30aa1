/*
 * Supplies the configuration by delegating straight to MainApi.fetchConfig, with no caching or
 * transformation. The Observable is returned as is, so no request is made until the caller
 * subscribes.
 */
package com.app.pepperfry.main;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.home.main.model.ConfigModel;

public final class ServiceRepository implements MainRepository.Source {
  private final MainApi service;

  @Override
  public Observable<RemoteResponse<ConfigModel>> loadConfig() {
    return this.service.fetchConfig();
  }

  public ServiceRepository(MainApi service) {
    // Rejects a null api at construction rather than on the first load.
    Intrinsics.checkParameterIsNotNull(service, "service");
    this.service = service;
  }
}
