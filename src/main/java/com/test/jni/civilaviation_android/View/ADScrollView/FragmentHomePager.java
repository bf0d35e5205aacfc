/*
 * Shows one ad image inside a pager page. onCreate parses the "ad" JSON string from the fragment
 * arguments, and onCreateView inflates the custom image view. onActivityCreated then replaces that
 * JSON with a saved copy, if one exists, and calls updateUI to load the "IMAGE" URL.
 * onSaveInstanceState writes the current JSON back under the same "ad" key so that a recreated
 * fragment can restore it.
 */
package com.test.jni.civilaviation_android.View.ADScrollView;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.test.jni.civilaviation_android.R;
import com.test.jni.civilaviation_android.View.ImageView.CustomizeImageView;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FragmentHomePager extends Fragment {
    private CustomizeImageView mImageView;
    private static final String tag = "XYK-FragmentHomePager";
    private JSONObject ad;

    @SuppressLint("ValidFragment")
    public FragmentHomePager(){
        Log.d(tag, "FragmentHomePager");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must carry an "ad" string. If parsing fails, the exception is swallowed
        // and ad stays null, so updateUI later shows nothing.
        String string = getArguments().getString("ad");

        try {
            ad = new JSONObject(string);
        } catch (JSONException e) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(tag, "onCreateView");
        mImageView = (CustomizeImageView) inflater.inflate(R.layout.view_custom_image, container, false);
        return mImageView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(tag, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        try {
            // Saved state overrides the arguments only when it holds a non-empty string; otherwise
            // the object parsed in onCreate is kept.
            if (savedInstanceState!=null) {
                String ad = savedInstanceState.getString("ad");
                if (ad != null) {
                    if (ad.length() > 0) {
                        this.ad = new JSONObject(ad);
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mImageView was assigned in onCreateView, which runs before onActivityCreated, so it is
        // set by the time updateUI uses it.
        updateUI();
    }

    private void updateUI() {
        // An image loads only when the JSON parsed and contains an "IMAGE" key.
        if (this.ad != null && this.ad.has("IMAGE")) {
            Log.d(tag, "updateUI() with url =======" + ad.toString());
            mImageView.loadImage(ad.optString("IMAGE"));
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (ad!=null){

            Log.d(tag,"updateUI() with ------- ????????>>>>> ====== "+ad.toString());

            // A Bundle cannot hold a JSONObject, so the object is stored as its string form and
            // parsed again in onActivityCreated.
            outState.putString("ad",ad.toString());
        }
    }
}
