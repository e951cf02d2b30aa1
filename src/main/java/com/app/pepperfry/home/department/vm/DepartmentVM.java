/*
 * Fetches the product catalog from the products/catalog endpoint through a Retrofit interface
 * declared here, on the io scheduler, and hands it back on the main thread. requestCatalog turns
 * the loading flag on. The success path turns it off and publishes the response's data. Errors go
 * to handleError, and the subscription is kept in disposables.
 */
package com.app.pepperfry.home.department.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.base.BaseViewModel;
import com.app.pepperfry.base.result.RemoteResponse;
import com.app.pepperfry.home.browse.model.BrowseMainModel;
import com.app.pepperfry.network.scheduler.SchedulerProvider;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Loads the category catalog (departments and their sub categories) for the browse screens.
 */
public final class DepartmentVM extends BaseViewModel {

    public interface CatalogService {
        @GET("products/catalog")
        Observable<RemoteResponse<BrowseMainModel>> fetchCatalog();
    }

    private final CatalogService service;
    private final SchedulerProvider scheduler;

    public DepartmentVM(CatalogService service, SchedulerProvider scheduler) {
        this.service = service;
        this.scheduler = scheduler;
    }

    /**
     * Each call sends a new request; the returned data holds the catalog once it arrives.
     */
    public LiveData<BrowseMainModel> requestCatalog() {
        // A fresh LiveData for each call, so an observer of an earlier call never sees this
        // result.
        MutableLiveData<BrowseMainModel> data = new MutableLiveData<>();
        getLoadingMutable().setValue(true);
        disposables.add(service.fetchCatalog()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(response -> {
                    getLoadingMutable().setValue(false);
                    // response.data is published as it is; if it is null, observers receive null.
                    data.setValue(response.data);
                }, this::handleError));
        return data;
    }
}
