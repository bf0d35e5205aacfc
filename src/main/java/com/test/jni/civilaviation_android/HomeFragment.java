/*
 * Builds the app's home screen from five portal JSON endpoints: an ad carousel, a grid of function
 * shortcuts, a news list, a category grid and a government-service grid. onCreateView binds the
 * views and starts five asynchronous OkHttp requests. Each callback parses a reply with code, data
 * and msg fields on a worker thread, refills one of the JSON lists, and posts the view update to
 * the UI thread with runOnUiThread. FuncAdapter and QAAdapter draw the items and, on tap, open
 * WebpageActivity; for items flagged as needing login they append the stored login token to the
 * URL, or open the SDK login screen when no token is stored. Ad data survives fragment recreation
 * as a JSON string written in onSaveInstanceState and read in onCreate, which lets requestAd skip
 * the network.
 */
package com.test.jni.civilaviation_android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.jni.civilaviation_android.View.ADScrollView.PhotoPager;
import com.test.jni.civilaviation_android.View.GridView.NestedListView;
import com.test.jni.civilaviation_android.View.GridView.NoScrollGridView;
import com.test.jni.civilaviation_android.scan.ScanActivity;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment
{
    private static final String TAG = "XYK-FragmentHome";
    /**
     * Request code that tags the ScanActivity launch in startActivityForResult, so its result can
     * be told apart from others delivered to this fragment.
     */
    private static final int SCAN_REQUEST_CODE = 1;

    private View mHomeView;
    private NestedListView mGridViewNews;
    private NoScrollGridView mGridViewFunc;
    private NoScrollGridView mGridViewClass;
    private NoScrollGridView mGridViewGovernment;
    private TextView mMoreNews;
    private ImageView mScan;
    private ImageView mSearch;

    /**
     * Parsed item objects, one list per endpoint. The lists are created once in onCreate, then
     * cleared and refilled by their request callback. The adapters keep the very list passed to
     * them, so they read these same objects.
     */
    private List<JSONObject> mAds;
    private List<JSONObject> mFuncs;
    private List<JSONObject> mNews;
    private List<JSONObject> mClass;
    private List<JSONObject> mGovernment;

    /**
     * Ad carousel, filled by requestAd; its auto-scroll follows the fragment's resume and pause.
     */
    private PhotoPager mViewPager;

    /**
     * Shown instead of mGridViewGovernment when the government list has more than eight entries;
     * viewPager, group and the dot images below serve that two-page view.
     */
    private RelativeLayout layout;
    private ViewPager viewPager;

    /**
     * One indicator dot per page in pageview; onPageSelected swaps their backgrounds to mark the
     * current page.
     */
    private ImageView[] imageViews;
    private ImageView imageView;
    /**
     * Page views served by mPagerAdapter; null until setUpGovernmentPager builds them.
     */
    private ArrayList<View> pageview;
    private ViewGroup group;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The lists are created before the restore below, so an early return still leaves them
        // empty but non-null, which requestAd and onSaveInstanceState rely on.
        mAds = new ArrayList<>();
        mFuncs = new ArrayList<>();
        mNews = new ArrayList<>();
        mClass = new ArrayList<>();
        mGovernment = new ArrayList<>();

        // Only the ads are restored; the other four lists are refetched every time onCreateView
        // runs.
        if (savedInstanceState!=null)
        {
            try {
                String value = savedInstanceState.getString("ads");
                if (value==null||value.length()==0)
                {
                    // A missing or empty saved value means there is nothing to restore, so
                    // requestAd will fetch from the network.
                    return;
                }
                JSONArray ads = new JSONArray(value);
                for (int i=0;i<ads.length();i++)
                {
                    // optJSONObject gives null for an element that is not a JSON object, and that
                    // null is added as it is.
                    JSONObject obj = ads.optJSONObject(i);
                    mAds.add(obj);
                }
            } catch (JSONException e) {
                // Only the JSONArray constructor can throw in this block, so a malformed saved
                // string leaves mAds empty and requestAd falls back to the network.
                e.printStackTrace();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        Log.d(TAG,"onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mHomeView = inflater.inflate(R.layout.fragment_home,container,false);
        mViewPager = mHomeView.findViewById(R.id.home_photos_pager);
        layout = mHomeView.findViewById(R.id.layout);
        viewPager = mHomeView.findViewById(R.id.viewPager);
        group = mHomeView.findViewById(R.id.viewGroup);

        mGridViewFunc = mHomeView.findViewById(R.id.grid_view_func);
        // Each of the four grids gets a white background in code.
        mGridViewFunc.setBackgroundColor(getResources().getColor(R.color.white));
        mGridViewNews = mHomeView.findViewById(R.id.grid_view_News);
        mGridViewNews.setBackgroundColor(getResources().getColor(R.color.white));
        mGridViewClass = mHomeView.findViewById(R.id.grid_view_class);
        mGridViewClass.setBackgroundColor(getResources().getColor(R.color.white));
        mGridViewGovernment = mHomeView.findViewById(R.id.grid_view_government);
        mGridViewGovernment.setBackgroundColor(getResources().getColor(R.color.white));
        mSearch = mHomeView.findViewById(R.id.id_btn_search);
        mScan = mHomeView.findViewById(R.id.id_scan);

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search opens the portal search page in WebpageActivity with the fixed title 搜索
                // (search).
                WebpageActivity.show(getActivity(),MainActivity.portalUrl + "/app/search/","搜索");
            }
        });

        // The scan icon launches ScanActivity and expects a result back under SCAN_REQUEST_CODE.
        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                startActivityForResult(intent, SCAN_REQUEST_CODE);
            }
        });


        mMoreNews = mHomeView.findViewById(R.id.home_more_news);
        mMoreNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // More news opens the portal news page titled 新闻资讯 (news).
                WebpageActivity.show(getActivity(),MainActivity.portalUrl + "/app/news","新闻资讯");
            }
        });

        // The five requests run at the same time, and their callbacks can finish in any order;
        // each touches only its own list and views. They are issued on every onCreateView, so a
        // recreated view refetches everything except ads already held in mAds.
        requestAd();
        requestFunc();
        requestNews();
        requestClass();
        requestGovernment();

        return mHomeView;
    }


    /**
     * A missing stored login token counts as expired; the token's own expiry time is not checked
     * here.
     */
    public boolean isExpire()
    {
        return SpUtil.getLoginToken()==null;
    }

    private void requestAd()
    {
        // Ads already present, either restored in onCreate or kept from an earlier fetch when only
        // the view was recreated, are shown at once with no request.
        if (mAds!=null&&mAds.size()!=0)
        {
            mViewPager.addPhotos(getChildFragmentManager(),mAds);
            return;
        }

        // A new OkHttpClient is built for this request; the other four request methods do the
        // same.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MainActivity.portalUrl + "/app/api/indexloop")
                .get()
                .build();

        Call call = client.newCall(request);
        // enqueue runs the callback on an OkHttp worker thread, which is why every view update
        // below is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG,"+++____onFailure: " + e.getLocalizedMessage());
                // getActivity is null once the fragment is detached; returning then avoids posting
                // work to an activity that is gone.
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the carousel's loading indicator is dismissed so it
                        // does not keep showing.
                        mViewPager.hideLoading();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String str = response.body().string();
                Log.d(TAG,"+++____onResponse: " + str);
                if (getActivity() == null)
                    return;
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("code")) {
                        // code is turned into a string before comparing, so both the number 0 and
                        // the string "0" in the reply count as success.
                        if (json.opt("code").toString().equals("0")) {
                            // The success branch expects data to be a JSON array of item objects.
                            JSONArray ads = json.optJSONArray("data");
                            // mAds is cleared and refilled on the worker thread; the UI thread
                            // reads it later, when addPhotos runs.
                            mAds.clear();
                            for (int i = 0; i < ads.length(); i++) {
                                JSONObject jsonObject = ads.getJSONObject(i);
                                mAds.add(jsonObject);
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mViewPager.addPhotos(getChildFragmentManager(),mAds);
                                }
                            });

                        } else {
                            // A non-zero code logs the server's msg and dismisses the loading
                            // indicator, while mAds keeps its earlier contents.
                            if (json.has("msg"))
                            {
                                String msg = json.opt("msg").toString();
                                if (msg!=null)
                                    Log.d(TAG,"+++____onResponse: json error"+msg);
                                else
                                    Log.d(TAG,"+++____onResponse: json error");
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mViewPager.hideLoading();
                                }
                            });

                        }
                    } else {
                        // A reply without a code field is handled the same way as an error code.
                        Log.d(TAG,"+++____onResponse: json error");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mViewPager.hideLoading();
                            }
                        });

                    }
                } catch (JSONException e) {
                    // Unparsable JSON, or an element of data that is not an object, also ends here
                    // and dismisses the loading indicator.
                    Log.d(TAG,"+++____onResponse: json error");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mViewPager.hideLoading();
                        }
                    });
                }
            }
        });
    }


    /**
     * Fetches the function shortcuts into mFuncs and shows them in mGridViewFunc with FuncAdapter
     * style 0. Unlike requestAd it has no cached path, and its failures are only logged.
     */
    private void requestFunc()
    {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MainActivity.portalUrl + "/app/api/indexwode")
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No view changes on failure; the grid keeps whatever adapter it had.
                Log.d(TAG,"+++____onFailure: " + e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Log.d(TAG,"+++____onResponse: " + str);
                if (getActivity() == null)
                    return;
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("code")) {
                        if (json.opt("code").toString().equals("0")) {
                            JSONArray ads = json.optJSONArray("data");
                            mFuncs.clear();
                            for (int i = 0; i < ads.length(); i++) {
                                JSONObject jsonObject = ads.getJSONObject(i);
                                mFuncs.add(jsonObject);
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A fresh adapter is set on each success; type 0 selects the
                                    // 80dp white tile style in FuncAdapter.getView.
                                    FuncAdapter adapter= new FuncAdapter(getActivity(), R.layout.item_funs_home,mFuncs,0);
                                    mGridViewFunc.setAdapter(adapter);
                                }
                            });

                        } else {
                            if (json.has("msg"))
                            {
                                String msg = json.opt("msg").toString();
                                if (msg!=null)
                                    Log.d(TAG,"+++____onResponse: json error"+msg);
                                else
                                    Log.d(TAG,"+++____onResponse: json error");
                            }

                        }
                    } else {
                        Log.d(TAG,"+++____onResponse: json error");
                    }
                } catch (JSONException e) {
                    Log.d(TAG,"+++____onResponse: json error");
                }
            }
        });
    }


    /**
     * Fetches news entries into mNews and lists them in mGridViewNews through QAAdapter, which
     * shows docTitle and opens docPubUrl on tap.
     */
    private void requestNews()
    {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MainActivity.portalUrl + "/app/api/indexnews")
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG,"+++____onFailure: " + e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Log.d(TAG,"+++____onResponse: " + str);
                if (getActivity() == null)
                    return;
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("code")) {
                        if (json.opt("code").toString().equals("0")) {
                            JSONArray ads = json.optJSONArray("data");
                            mNews.clear();
                            for (int i = 0; i < ads.length(); i++) {
                                JSONObject jsonObject = ads.getJSONObject(i);
                                mNews.add(jsonObject);
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The type argument 2 is accepted by QAAdapter's constructor
                                    // but plays no part in how rows are drawn.
                                    QAAdapter adapter= new QAAdapter(getActivity(), R.layout.item_qa_home,mNews,2);
                                    mGridViewNews.setAdapter(adapter);
                                }
                            });

                        } else {
                            if (json.has("msg"))
                            {
                                String msg = json.opt("msg").toString();
                                if (msg!=null)
                                    Log.d(TAG,"+++____onResponse: json error"+msg);
                                else
                                    Log.d(TAG,"+++____onResponse: json error");
                            }
                        }
                    } else {
                        Log.d(TAG,"+++____onResponse: json error");
                    }
                } catch (JSONException e) {
                    Log.d(TAG,"+++____onResponse: json error");
                }
            }
        });
    }

    /**
     * Fetches task categories into mClass and draws them with FuncAdapter type 1, which uses
     * taller 100dp tiles on the icon_bg drawable and prefixes each icon name with "i".
     */
    private void requestClass()
    {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MainActivity.portalUrl + "/app/api/taskcate")
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG,"+++____onFailure: " + e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Log.d(TAG,"+++____onResponse: " + str);
                if (getActivity() == null)
                    return;
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("code")) {
                        if (json.opt("code").toString().equals("0")) {
                            JSONArray ads = json.optJSONArray("data");
                            mClass.clear();
                            for (int i = 0; i < ads.length(); i++) {
                                JSONObject jsonObject = ads.getJSONObject(i);
                                mClass.add(jsonObject);
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FuncAdapter adapter= new FuncAdapter(getActivity(), R.layout.item_funs_home,mClass,1);
                                    mGridViewClass.setAdapter(adapter);
                                }
                            });

                        } else {
                            if (json.has("msg"))
                            {
                                String msg = json.opt("msg").toString();
                                if (msg!=null)
                                    Log.d(TAG,"+++____onResponse: json error"+msg);
                                else
                                    Log.d(TAG,"+++____onResponse: json error");
                            }

                        }
                    } else {
                        Log.d(TAG,"+++____onResponse: json error");
                    }
                } catch (JSONException e) {
                    Log.d(TAG,"+++____onResponse: json error");
                }
            }
        });
    }

    /**
     * Fetches government service entries into mGovernment, then picks one of two layouts depending
     * on how many entries arrived.
     */
    private void requestGovernment()
    {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(MainActivity.portalUrl + "/app/api/indexzwcx")
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG,"+++____onFailure: " + e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                Log.d(TAG,"+++____onResponse: " + str);
                if (getActivity() == null)
                    return;
                try {
                    JSONObject json = new JSONObject(str);
                    if (json.has("code")) {
                        if (json.opt("code").toString().equals("0")) {
                            JSONArray ads = json.optJSONArray("data");
                            mGovernment.clear();
                            for (int i = 0; i < ads.length(); i++) {
                                JSONObject jsonObject = ads.getJSONObject(i);
                                mGovernment.add(jsonObject);
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Up to eight entries fit the single grid, which is shown
                                    // while layout is hidden; for example, 6 entries use the grid.
                                    // With 9 or more, the grid turns INVISIBLE, so it still takes
                                    // up its space, and the two-page pager inside layout is built
                                    // instead; 12 entries become pages of 8 and 4.
                                    if(mGovernment.size() <= 8 ) {
                                        mGridViewGovernment.setVisibility(View.VISIBLE);
                                        layout.setVisibility(View.GONE);
                                        FuncAdapter adapter = new FuncAdapter(getActivity(), R.layout.item_funs_home, mGovernment, 0);
                                        mGridViewGovernment.setAdapter(adapter);
                                    }else {

                                        mGridViewGovernment.setVisibility(View.INVISIBLE);
                                        layout.setVisibility(View.VISIBLE);
                                        setUpGovernmentPager(mGovernment);

                                    }

                                }
                            });

                        } else {
                            if (json.has("msg"))
                            {
                                String msg = json.opt("msg").toString();
                                if (msg!=null)
                                    Log.d(TAG,"+++____onResponse: json error"+msg);
                                else
                                    Log.d(TAG,"+++____onResponse: json error");
                            }

                        }
                    } else {
                        Log.d(TAG,"+++____onResponse: json error");
                    }
                } catch (JSONException e) {
                    Log.d(TAG,"+++____onResponse: json error");
                }
            }
        });
    }

    /**
     * Splits the list into two pages: entries 0 to 7 go on the item1 page and the rest on the
     * item2 page, each in its own NoScrollGridView with a type-0 FuncAdapter. It then adds an
     * indicator dot per page to group and attaches mPagerAdapter and the page-change listener to
     * viewPager. The list must hold more than eight entries, since subList(0,8) throws
     * IndexOutOfBoundsException on a shorter list.
     */
    public void setUpGovernmentPager(List<JSONObject> mGovernment) {

        LayoutInflater inflater = getLayoutInflater();

        // subList returns a view backed by the passed list rather than a copy, so each page
        // adapter reads the same JSON objects.
        List<JSONObject> mList = mGovernment.subList(0,8);
        // Inflated with a null parent because mPagerAdapter adds the page to the ViewPager itself.
        View view1 = inflater.inflate(R.layout.item1, null);
        NoScrollGridView mGridViewGovernment1 = view1.findViewById(R.id.grid_view_government);
        FuncAdapter adapter1 = new FuncAdapter(getActivity(), R.layout.item_funs_home, mList, 0);
        mGridViewGovernment1.setAdapter(adapter1);
        pageview = new ArrayList<View>();
        pageview.add(view1);

        View view2 = inflater.inflate(R.layout.item2, null);
        NoScrollGridView mGridViewGovernment2 = view2.findViewById(R.id.grid_view_government);
        // Every entry from index 8 onward goes on the second page, so 20 entries give pages of 8
        // and 12.
        mList = mGovernment.subList(8,mGovernment.size());
        FuncAdapter adapter2 = new FuncAdapter(getActivity(), R.layout.item_funs_home, mList, 0);
        mGridViewGovernment2.setAdapter(adapter2);
        pageview.add(view2);
        // one indicator dot per page
        imageViews = new ImageView[pageview.size()];

        for (int i = 0; i < imageViews.length; i++) {

            imageView = new ImageView(getActivity());
            // Sizes are raw pixels, not dp: a 20 by 20 px dot with 20 px of left and right
            // padding.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    20, 20));
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            // The pager starts on page 0, so only the first dot begins focused.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
            group.addView(imageViews[i]);

            viewPager.setAdapter(mPagerAdapter);
            viewPager.setOnPageChangeListener(new GuidePageChangeListener());
        }
    }


    /**
     * Serves the prebuilt views in pageview. The page object handed to ViewPager is the View
     * itself, which is why isViewFromObject compares by identity. getCount reads pageview, so this
     * adapter can only be attached after setUpGovernmentPager has filled it.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return pageview.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageview.get(position));
            // The returned key is the page view, which isViewFromObject later matches against the
            // view on screen.
            return pageview.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    /**
     * Keeps the indicator dots in step with the pager; only onPageSelected does any work.
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Marks dot arg0 focused and every other dot unfocused; selecting page 1 of 2 leaves
            // dot 1 focused and dot 0 unfocused.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[arg0].setBackgroundResource(R.drawable.page_indicator_focused);
                if (arg0 != i) {
                    imageViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
                }
            }
        }
    }

    /**
     * Draws icon-and-name tiles for the function, category and government grids from JSON objects
     * with name, sn, url and login fields. nType picks the tile style: 0 gives an 80dp white tile
     * with the icon 14dp from the top, and 1 gives a 100dp tile on icon_bg with a 25dp margin and
     * an i-prefixed icon name. Any other value keeps the inflated layout as it is.
     */
    class FuncAdapter extends ArrayAdapter<JSONObject>
    {
        private List<JSONObject> list;
        private LayoutInflater mInflater;
        private int nType;

        /**
         * Holds a tile's child views so that a recycled row skips the findViewById lookups.
         */
        public class ViewHolder
        {

            ImageView imageview;
            TextView textView;
            LinearLayout layout;
            LinearLayout lineLayoutImage;
            ImageView imageViewBg;
        }

        public FuncAdapter(@NonNull Context context, int resource, @NonNull List<JSONObject> objects,int type) {

            super(context, resource, objects);
            nType = type;
            // The adapter keeps the caller's list itself, so getCount and getItem reflect whatever
            // that list holds when the grid asks.
            list = objects;
            mInflater = LayoutInflater.from(context);

        }
        @Override
        public int getCount() {

            return list.size();
        }
        @Nullable
        @Override
        public JSONObject getItem(int position) {

            return list.get(position);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            final ViewHolder holder;
            // A null view means there is no recycled row to reuse; otherwise the holder saved in
            // the view's tag is used.
            if (view==null){

                view = mInflater.inflate(R.layout.item_funs_home, null);
                holder = new ViewHolder();
                holder.layout = view.findViewById(R.id.lineLayout);
                holder.lineLayoutImage = view.findViewById(R.id.lineLayoutImage);
                holder.imageview = view.findViewById(R.id.image);
                holder.textView = view.findViewById(R.id.title);
                view.setTag(holder);

            }else {

                holder = (ViewHolder)view.getTag();
            }

            // Height and icon margin are converted from dp on each bind; with nType 0 on a
            // density-2.0 screen the tile is 160 px tall and the icon sits 28 px down.
            if(nType == 0)
            {
                ViewGroup.LayoutParams lp = holder.layout.getLayoutParams();
                lp.height = dp2px(80,getActivity());
                holder.layout.setLayoutParams(lp);
                holder.layout.setBackgroundColor(getResources().getColor(R.color.white));

                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.lineLayoutImage.getLayoutParams();
                lp1.setMargins(0, dp2px(14,getActivity()), 0, 0);
                holder.lineLayoutImage.setLayoutParams(lp1);

            }
            else if(nType == 1) /*从分类进来*/
            {
                // With nType 1 at density 3.0 this gives a 300 px tile and a 75 px top margin for
                // the icon.
                ViewGroup.LayoutParams lp = holder.layout.getLayoutParams();
                lp.height = dp2px(100,getActivity());
                holder.layout.setLayoutParams(lp);
                holder.layout.setBackground(getResources().getDrawable(R.drawable.icon_bg));

                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.lineLayoutImage.getLayoutParams();
                lp1.setMargins(0, dp2px(25,getActivity()), 0, 0);
                holder.lineLayoutImage.setLayoutParams(lp1);
            }


            JSONObject json = getItem(i);
            if (json!=null&&json.has("name"))
            {
                holder.textView.setText(json.opt("name").toString());

            }


            // The icon is the drawable named by the lower-cased sn value; for example, sn "ABC"
            // looks up drawable abc, or iabc for nType 1.
            if (json!=null&&json.has("sn"))
            {
                String imgName = json.opt("sn").toString().toLowerCase();
                if(nType == 1){
                    imgName = "i" + imgName;
                }
                int nRes = getResourceIdByName(getActivity(),imgName);
                holder.imageview.setImageResource(nRes);
            }

            // The listener is set again on every bind and captures this row's json, so a recycled
            // view opens the item it now shows.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "";
                    String url = "";
                    boolean needLogin = false;
                    if (json!=null&&json.has("name")) {
                        title = json.optString("name");
                    }
                    if (json!=null&&json.has("url")) {
                        url = json.optString("url");
                    }
                    if (json!=null&&json.has("login")) {
                        needLogin = json.optBoolean("login");
                    }
                    // A tile that lacks either a url or a name does nothing when tapped.
                    if (url.length() ==0 || title.length() == 0)
                        return;

                    // logged without the login token parameters
                    String logUrl = url;
                    if (needLogin)
                    {
                        // With no stored token, this tap opens the login screen and no page. Click
                        // handlers already run on the UI thread, so the runOnUiThread call runs
                        // the login call at once.
                        if (isExpire())
                        {
                            // 请先登录
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TacSdk.openLoginActivity(getActivity());
                                }
                            });
                            return;
                        }
                        // NeedLogin
                        Token token = SpUtil.getLoginToken();
                        // The token fields are appended as a query string beginning with ?, so a
                        // url ending in /page becomes /page?tokenSNO=…&subjectType=…&expireTime=….
                        url = url + "?tokenSNO="+token.getTokenSNO() + "&subjectType="+token.getSubjectType()+"&expireTime="+token.getToTime();
                    }


                    Log.d(TAG,"+++ --- onClick: "+ logUrl);
                    WebpageActivity.show(getActivity(),url,title);
                }
            });

            // Each bind logs the full JSON of the bound item.
            Log.d(TAG,"getView: "+ getItem(i).toString());
            return view;
        }
    }

    /**
     * Lists news titles: each row shows docTitle, and a tap opens docPubUrl in WebpageActivity
     * with the same login-token handling as FuncAdapter's tiles.
     */
    class QAAdapter extends ArrayAdapter<JSONObject>
    {
        private List<JSONObject> list;
        private LayoutInflater mInflater;
        private int nType;

        /**
         * Holds the title TextView of one recycled row.
         */
        public class ViewQAHolder
        {

            TextView textViewQ;
        }

        public QAAdapter(@NonNull Context context, int resource, @NonNull List<JSONObject> objects,int type) {

            super(context, resource, objects);
            list = objects;
            mInflater = LayoutInflater.from(context);

        }
        @Override
        public int getCount() {

            return list.size();
        }
        @Nullable
        @Override
        public JSONObject getItem(int position) {

            return list.get(position);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            final ViewQAHolder holder;
            // A null view means a new row is inflated; otherwise the holder stored in its tag is
            // reused.
            if (view==null){

                view = mInflater.inflate(R.layout.item_qa_home, null);
                holder = new ViewQAHolder();
                holder.textViewQ = view.findViewById(R.id.question);

                view.setTag(holder);

            }else {

                holder = (ViewQAHolder)view.getTag();
            }

            JSONObject json = getItem(i);

            if (json!=null&&json.has("docTitle"))
            {
                holder.textViewQ.setText(json.opt("docTitle").toString());
            }


            // The listener sits on the title text only, so taps elsewhere on the row open nothing.
            holder.textViewQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "";
                    String url = "";
                    boolean needLogin = false;
                    if (json!=null&&json.has("docTitle")) {
                        title = json.optString("docTitle");
                    }
                    if (json!=null&&json.has("docPubUrl")) {
                        url = json.optString("docPubUrl");
                    }
                    if (json!=null&&json.has("login")) {
                        needLogin = json.optBoolean("login");
                    }
                    // Rows missing docTitle or docPubUrl ignore taps.
                    if (url.length() ==0 || title.length() == 0)
                        return;

                    // logged without the login token parameters
                    String logUrl = url;
                    // Same token rule as FuncAdapter: items flagged with login need a stored
                    // token, which is appended as tokenSNO, subjectType and expireTime query
                    // parameters; without one, the login screen opens instead.
                    if (needLogin)
                    {
                        if (isExpire())
                        {
                            // 请先登录
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TacSdk.openLoginActivity(getActivity());
                                }
                            });
                            return;
                        }
                        // NeedLogin
                        Token token = SpUtil.getLoginToken();
                        url = url + "?tokenSNO="+token.getTokenSNO() + "&subjectType="+token.getSubjectType()+"&expireTime="+token.getToTime();
                    }


                    Log.d(TAG,"+++ --- onClick: "+ logUrl);
                    WebpageActivity.show(getActivity(),url,title);
                }
            });

            return view;
        }
    }

    /**
     * Looks up a drawable by name in this app's package; getIdentifier returns 0 when no resource
     * matches.
     */
    public int getResourceIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Converts dp to whole pixels by truncation; at density 2.75, 14dp is 38.5 px and becomes 38.
     */
    public int dp2px(int dp, Context ctx) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }




    /**
     * The carousel scrolls only while the fragment is resumed; onPause stops it again.
     */
    @Override
    public void onResume() {
        super.onResume();

        mViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();

        mViewPager.stopAutoScroll();
    }

    /**
     * Saves the ads as a JSON array string under "ads", the key onCreate reads back. The other
     * lists are not saved because they are refetched on every view creation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        JSONArray array = new JSONArray();
        for (int i=0;i<mAds.size();i++)
        {
            array.put(mAds.get(i));
        }

        outState.putString("ads",array.toString());

    }
}
