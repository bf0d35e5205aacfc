/*
 * Placeholder fragment that only inflates its layout and wires up no behaviour.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellarel.R;

/**
 *
 *  * 注释：
 *  *      修改密码占位界面，不进行业务实现
 */
public class MsaModifyPwdFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_msa_modify_pwd, container, false);
    }
}
