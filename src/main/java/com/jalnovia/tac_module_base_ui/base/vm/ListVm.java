/*
 * Base view model for paged lists: it serves as the refresh layout's listener and records whether
 * the current load is a refresh or a load-more. onRefresh resets the page to 1, clears
 * finishRefresh and fires loadingData. Subclasses perform the load and then call loadingFinish,
 * which sets the finish flag that matches loadMode so the bound layout stops its animation.
 */
package com.jalnovia.tac_module_base_ui.base.vm;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import gov.valbenix.iam.tacsdk.base.vm.BaseViewModel;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

import java.util.List;

public abstract class ListVm extends BaseViewModel implements OnRefreshLoadmoreListener {
    public static final int REFRESH=1;
    public static final int LOADMORE=2;
    /**
     * Read by loadingFinish to choose which finish flag to set.
     */
    public int loadMode=REFRESH;
    /**
     * Reset to 1 by onRefresh; onLoadmore does not advance it, so subclasses move to the next
     * page.
     */
    protected int currentPage=1;
    public boolean enableRefresh=true;
    public boolean enableLoadMore=false;
    public final ObservableField<String> noDataLabel=new ObservableField<>("暂无数据");
    public final ObservableField data=new ObservableField();
    public final ObservableBoolean empty=new ObservableBoolean(false);
    /**
     * Fired only by onRefresh; a load-more does not emit it.
     */
    public final SingleLiveEvent<Boolean> loadingData=new SingleLiveEvent<>();
    public final ObservableBoolean finishLoadmore=new ObservableBoolean(false);
    public final ObservableBoolean finishRefresh=new ObservableBoolean(false);

    public ListVm(Application app) {
        super(app);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.loadMode=LOADMORE;
        finishLoadmore.set(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.loadMode=REFRESH;
        currentPage=1;
        finishRefresh.set(false);
        loadingData.setValue(true);
    }

    public boolean isEmpty(List list){
       // A null list and a list with zero items both count as empty.
       return list==null||list.size()==0;
    }

    public void loadingFinish(){
        // Only REFRESH and LOADMORE set a flag; any other loadMode value sets neither.
        if(loadMode==REFRESH) {
            finishRefresh.set(true);
        }else if(loadMode==LOADMORE){
            finishLoadmore.set(true);
        }
    }
}
