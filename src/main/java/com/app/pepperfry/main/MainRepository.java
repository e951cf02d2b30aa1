/*
 * Defines the contract for loading the app configuration as an observable remote response;
 * ServiceRepository implements it over MainApi.
 */
package com.app.pepperfry.main;

import io.reactivex.Observable;

import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.home.main.model.ConfigModel;

public interface MainRepository {

  interface Source {

    Observable<RemoteResponse<ConfigModel>> loadConfig();
  }
}
