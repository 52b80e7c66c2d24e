package com.dranevel.yuanwang.base.mvp;

import api.ApiService;
import api.ApiServiceFactory;
import api.DataHelper;
import api.DataHelperFactory;
import api.FileHelper;
import api.FileHelperFactory;

import io.reactivex.l_2;

/**
 * Takes its helpers from the factory singletons at construction and keeps the view until
 * detachView.
 */
public class  BasePresenter<V extends BaseView> {

    protected ApiService apiHelper;
    protected DataHelper dataHelper;
    protected FileHelper fileHelper;
    public p9.a_2 disposables;

    public V view;
    public BasePresenter(V view) {
        this.apiHelper = ApiServiceFactory.getInstance().getApiService();
        this.dataHelper = DataHelperFactory.getInstance().getDataHelper();
        this.fileHelper = FileHelperFactory.getInstance().getFileHelper();
        this.view = view;
    }

    /**
     * The container is created on first use, so it stays null until something subscribes.
     */
    public void subscribe(l_2<?> subscription, MvpObserver subscriber) {
        if (this.disposables == null) {
            this.disposables = new p9.a_2();
        }
        disposables.c(subscription.subscribeOn(ja.a_2.b())
                .observeOn(o9.a_2.a())
                .subscribeWith(subscriber));

    }


    /**
     * Clears the view first, then disposes every subscription added through subscribe.
     */
    public void detachView() {
        this.view = null;
        clearDisposables();
    }

    public void clearDisposables() {
        // The same instance is kept after dispose. subscribe only creates a new one while the
        // field is null.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
