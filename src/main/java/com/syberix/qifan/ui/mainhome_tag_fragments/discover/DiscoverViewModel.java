/*
 * Each update() puts a fresh Object into tabs, and switchMap then calls
 * DiscoverRepository.getTabs() again and switches netObservable over to the LiveData it returns.
 * Observers of netObservable therefore always follow the newest request.
 */
package com.syberix.qifan.ui.mainhome_tag_fragments.discover;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.syberix.qifan.ui.composables.repository.DiscoverRepository;
import com.syberix.qifan.ui.composables.repository.model.CommonResponseModel;
import com.syberix.qifan.ui.composables.repository.model.TabModel;

import java.util.List;

public class DiscoverViewModel extends ViewModel {

    public final MutableLiveData tabs = new MutableLiveData();
    private final LiveData<CommonResponseModel<List<TabModel>>> netObservable = Transformations.switchMap(tabs, ( it) -> DiscoverRepository.INSTANCE.getTabs());

    public void update() {
        // A new Object on every call makes each update trigger the switchMap; setValue must run on
        // the main thread.
        tabs.setValue( new Object() );
    }

    public LiveData<CommonResponseModel<List<TabModel>>> getNetObservable(){
        return netObservable;
    }

}
