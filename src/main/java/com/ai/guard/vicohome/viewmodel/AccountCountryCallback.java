/*
 * Handles the country catalog response. It finds each entry whose code equals the locale's country
 * and posts that entry with the locale to the view model's localeState. On error it posts null
 * with the locale.
 */
package com.ai.guard.vicohome.viewmodel;

import android.util.Pair;

import com.ai.addx.model.response.BirdCatalog;
import com.ai.addxnet.HttpSubscriber;

import java.util.Locale;

final class AccountCountryCallback extends  HttpSubscriber<BirdCatalog> {
    final  Locale locale;
    final  AccountViewModel viewModel;
    @Override
    public void doOnNext(BirdCatalog birdCatalog) {
        // If no entry matches, nothing is posted, and each matching entry posts once.
        for (int i = 0; i < birdCatalog.getData().size(); i++) {
            if (birdCatalog.getData().get(i).getCode().equals(locale.getCountry())) {
                viewModel.localeState.postValue(new Pair<>(birdCatalog.getData().get(i), locale));
            }
        }
    }

    @Override
    public void doOnError(Throwable e) {
        viewModel.localeState.postValue(new Pair<>(null, locale));
    }
    AccountCountryCallback(AccountViewModel viewModel,Locale locale){
        this.locale = locale;
        this.viewModel = viewModel;
    }
}
