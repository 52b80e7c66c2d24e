/*
 * Presenter base that takes an ApiService, DataHelper and FileHelper from their factories'
 * getInstance objects and holds the view it reports to. subscribe runs each request on the io
 * scheduler, delivers results on the Android main thread and keeps every observer in one shared
 * CompositeDisposable. detachView nulls the view and disposes that collection.
 */
package com.dranevel.yuanwang.base.mvp;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.api.DataHelper;
import app.api.DataHelperFactory;
import app.api.FileHelper;
import app.api.FileHelperFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class  BasePresenter<V extends BaseView> {

    protected ApiService apiService;
    protected DataHelper dataHelper;
    protected FileHelper fileHelper;
    public CompositeDisposable disposables;

    public V view;
    public BasePresenter(V view) {
        this.apiService = ApiServiceFactory.getInstance().getApiService();
        this.dataHelper = DataHelperFactory.getInstance().getDataHelper();
        this.fileHelper = FileHelperFactory.getInstance().getFileHelper();
        this.view = view;
    }

    /**
     * The composite is created on first use. subscribeWith returns the observer itself, and that
     * observer is what gets added.
     */
    public void subscribe(Observable<?> subscription, MvpObserver subscriber) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        disposables.add(subscription.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));

    }


    public void detachView() {
        this.view = null;
        clearDisposables();
    }

    /**
     * Once disposed, the composite stays in the field, so RxJava disposes any observer later added
     * to it straight away.
     */
    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
