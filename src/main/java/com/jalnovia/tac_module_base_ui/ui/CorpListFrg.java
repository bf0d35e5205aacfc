/*
 * Shows either the user's own corporations or the corporations they act for. The choice comes from
 * an int argument set by the two factory methods and read in onCreate, and the list itself is
 * taken from SpUtil at that point. Tapping a row fetches the corporation user and shows its
 * details in a dialog, filling the corporation type cache first if needed. Rows in the proxy list
 * also show a switch action; after confirmation it calls corpSwitch, hands the new login to
 * Manager, opens the login user profile and finishes the host activity.
 */
package com.jalnovia.tac_module_base_ui.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.base.BaseFragment;
import com.jalnovia.tac_module_base_ui.widget.InfoItemView;
import com.jalnovia.tac_module_base_ui.widget.SwipeLayout;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.msg.MyCorp;
import gov.valbenix.iam.tacsdk.utils.DeviceUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;
import gov.valbenix.iam.tacsdk.widget.MyDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CorpListFrg extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument key holding LIST_TYPE_MY_CORPS or LIST_TYPE_MY_PROXY_CORPS. Any other value leaves
     * corporations null, sets no title and shows an empty list.
     */
    private static final String EXTRA_LIST_TYPE = "list_type";
    private static final int LIST_TYPE_MY_CORPS = 1;
    private static final int LIST_TYPE_MY_PROXY_CORPS = 2;

    private ListView listView;
    private List<MyCorp> corporations;
    private int listType;


    public static CorpListFrg newCorpListFrg() {
        return newCorpListFrg(LIST_TYPE_MY_CORPS);
    }


    public static CorpListFrg newProxyCorpListFrg() {
        return newCorpListFrg(LIST_TYPE_MY_PROXY_CORPS);
    }

    /**
     * The type is stored in the arguments Bundle rather than a field, so it is still there when
     * Android re-creates the fragment.
     */
    private static CorpListFrg newCorpListFrg(int type) {
        CorpListFrg frg = new CorpListFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LIST_TYPE, type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments Bundle set by newCorpListFrg. The corporation list is a snapshot of
        // SpUtil taken here and is not reloaded afterwards.
        listType = getArguments().getInt(EXTRA_LIST_TYPE);
        if (listType == LIST_TYPE_MY_CORPS) {
            corporations = SpUtil.getMyCorps();
        } else if (listType == LIST_TYPE_MY_PROXY_CORPS) {
            corporations = SpUtil.getMyProxyCorps();
        }
    }

    @Override
    protected void onValueBind() {
        super.onValueBind();
        if (listType == LIST_TYPE_MY_CORPS) {
            setTitle(getString(R.string.tacsdk_my_corps));
        } else if (listType == LIST_TYPE_MY_PROXY_CORPS) {
            setTitle(getString(R.string.tacsdk_my_proxy_corps));
        }
        // The view with id android.R.id.empty is shown whenever getCount returns 0, including when
        // corporations is null.
        listView = findViewById(R.id.tacsdk_corp_list);
        listView.setAdapter(new CorpListAdatper());
        listView.setEmptyView(findViewById(android.R.id.empty));
        listView.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tacsdk_fragment_corp_list, container, false);
    }

    /**
     * Sends the device id, the current token SNO and the corporation's certificate SNO to
     * corpSwitch. On success, the account type in the returned token selects the LoginMode, and
     * Manager records the corporation login together with SpUtil's last login corp. The profile
     * screen then opens and the host activity is finished.
     */
    private void switchCorp(MyCorp corp) {
        RxUtil.getTacSdkService()
                .corpSwitch(DeviceUtils.getDeviceId(),
                        SpUtil.getLoginToken().getTokenSNO(),
                        corp.getCertificateSno())
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<LoginUser<CorpUser>>() {
                    @Override
                    public void onData(LoginUser<CorpUser> msg) {
                        LoginMode loginMode = LoginMode.fromCode(msg.getToken().getAccountType());
                        Manager.getInst().onCorpLogin(loginMode, msg, SpUtil.getLastLoginCorp());
                        TacSdk.openLoginUserProfileActivity(getActivity());
                        finishActivity();
                    }
                });
    }

    /**
     * Fills a detail dialog from the CorpUser account. The type row is looked up in SpUtil's
     * cached code-to-name map, which getMyCorpDetail makes sure contains this code before calling
     * here.
     */
    private void showCorpDetail(CorpUser corpUser) {
        View view = getLayoutInflater().inflate(R.layout.tacsdk_dlg_corp_detail, null);
        InfoItemView corporationUsername = view.findViewById(R.id.tacsdk_corporation_username);
        InfoItemView corporationName = view.findViewById(R.id.tacsdk_corporation_name);
        InfoItemView corporationType = view.findViewById(R.id.tacsdk_corporation_type);
        InfoItemView corporationCreditCode = view.findViewById(R.id.tacsdk_corporation_credit_code);
        InfoItemView corporationLegalUsername = view.findViewById(R.id.tacsdk_corporation_legal_username);
        corporationUsername.setValue(corpUser.getAccount().getLoginNo());
        corporationName.setValue(corpUser.getAccount().getName());
        corporationType.setValue(SpUtil.getCorpType().get(corpUser.getAccount().getType()));
        corporationCreditCode.setValue(corpUser.getAccount().getCreditNo());
        corporationLegalUsername.setValue(corpUser.getAccount().getLegalName());
        new MyDialog.RoundDialog.Builder(getContext())
                .setTitle(R.string.tacsdk_corp_detail)
                .setView(view)
                .setPositiveButton(R.string.tacsdk_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Fetches the CorpUser for the corporation's certificate key, then makes sure the cached
     * corporation type map knows its type code. If the cache already holds the code, the message
     * passes through unchanged. Otherwise the full type list is fetched, the cache is replaced
     * with a new code-to-name map, and the chain fails with ApiException if the code is still
     * unknown. Example: type "X" is missing from the cache and from the fetched list, so the error
     * text is built from tacsdk_corp_type_map with "X" and no dialog is shown.
     */
    private void getMyCorpDetail(MyCorp corp) {
        RxUtil.getTacSdkService()
                .corpGetCorpUser(SpUtil.getLoginToken().getTokenSNO(), corp.getCertificateKey())
                .flatMap(new Function<Msg<CorpUser>, ObservableSource<Msg<CorpUser>>>() {
                    @Override
                    public ObservableSource<Msg<CorpUser>> apply(final Msg<CorpUser> corpUserMsg) throws Exception {
                        // Called on the reply before getData() is dereferenced in the checks
                        // below.
                        corpUserMsg.validate();
                        Map<String, String> corpTypeMap = SpUtil.getCorpType();
                        if (corpTypeMap != null &&
                                corpTypeMap.containsKey(corpUserMsg.getData().getAccount().getType())) {
                            return Observable.just(corpUserMsg);
                        }
                        return RxUtil.getTacSdkService()
                                .corpGetTypeList()
                                .map(new Function<Msg<List<CorpType>>, Msg<CorpUser>>() {
                                    @Override
                                    public Msg<CorpUser> apply(Msg<List<CorpType>> corpTypeListMsg) throws Exception {
                                        corpTypeListMsg.validate();
                                        Map<String, String> map = new HashMap<>();
                                        for (CorpType corpType : corpTypeListMsg.getData()) {
                                            map.put(corpType.getCode(), corpType.getName());
                                        }
                                        // The cache is overwritten before the code check, so the
                                        // fresh types are kept even when this call ends in an
                                        // error.
                                        SpUtil.setCorpType(map);
                                        String type = corpUserMsg.getData().getAccount().getType();
                                        if (!map.containsKey(type)) {
                                            throw new ApiException(getString(
                                                    R.string.tacsdk_corp_type_map,
                                                    type));
                                        }
                                        return corpUserMsg;
                                    }
                                });
                    }
                })
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<CorpUser>() {
                    @Override
                    protected void onData(CorpUser msg) {
                        showCorpDetail(msg);
                    }
                });
    }

    private void showSwitchConfirmDlg(final MyCorp corp) {
        String msg = getString(R.string.tacsdk_corp_switch_cofirm_msg, corp.getCorpName());
        new MyDialog.RoundDialog.Builder(getContext())
                .setTitle(R.string.tacsdk_corp_switch)
                .setMessage(msg)
                .setPositiveButton(R.string.tacsdk_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switchCorp(corp);
                    }
                })
                .setNegativeButton(R.string.tacsdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the row's MyCorp through the ListView and requests its details. This is the
        // same path as the content click in getView, but without the same-corporation check.
        MyCorp item = (MyCorp) listView.getItemAtPosition(position);
        getMyCorpDetail(item);
    }


    /**
     * Adapter over the corporations field. Item ids are simply positions, and a null list counts
     * as empty.
     */
    private class CorpListAdatper extends BaseAdapter {
        @Override
        public int getCount() {
            return corporations == null ? 0 : corporations.size();
        }

        @Override
        public Object getItem(int position) {
            return corporations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final VH vh;
            // switchText visibility is set only when a row is inflated. That is enough because
            // listType is set once in onCreate and never changes afterwards.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tacsdk_corp_list_item, parent, false);
                vh = new VH(convertView);
                convertView.setTag(vh);
                vh.switchText.setVisibility(listType == LIST_TYPE_MY_PROXY_CORPS ? View.VISIBLE : View.GONE);
            } else {
                vh = (VH) convertView.getTag();
            }
            // The row layout's root must be a SwipeLayout whose first child is the content view.
            // The switch click closes the swipe before showing the confirmation dialog.
            final SwipeLayout swipeLayout = (SwipeLayout) convertView;
            // Listeners are re-attached on every bind but read their MyCorp from view tags set
            // during the bind, so a recycled row acts on the item it currently shows.
            vh.switchText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.quickClose();
                    MyCorp corp = (MyCorp) v.getTag();
                    showSwitchConfirmDlg(corp);
                }
            });
            ViewGroup vg = (ViewGroup) convertView;
            vg.getChildAt(0).setTag(getItem(position));
            vg.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyCorp corp = (MyCorp) v.getTag();
                    // Compares the logged-in corporation's credit number with this row's
                    // certificate SNO. A match shows tacsdk_corp_same instead of loading details
                    // for the current corporation.
                    if (SpUtil.getLoginCorporation() != null && TextUtils.equals(SpUtil.getLoginCorporation().getAccount().getCreditNo(), corp.getCertificateSno())) {
                        Toast.makeText(getContext(), R.string.tacsdk_corp_same, Toast.LENGTH_SHORT).show();
                    } else {
                        getMyCorpDetail(corp);
                    }
                }
            });
            vh.update((MyCorp) getItem(position));
            return convertView;
        }

        class VH {
            TextView switchText;
            TextView name;
            TextView cert;
            TextView legal;

            VH(View convertView) {
                switchText = convertView.findViewById(R.id.tacsdk_switch);
                name = convertView.findViewById(R.id.tacsdk_corporation_name);
                cert = convertView.findViewById(R.id.tacsdk_corp_cert);
                legal = convertView.findViewById(R.id.tacsdk_corp_legal);
            }

            /**
             * Also stores the MyCorp on switchText, where the switch click listener reads it back.
             */
            void update(MyCorp myCorp) {
                name.setText(myCorp.getCorpName());
                cert.setText(myCorp.getCertificateSno());
                legal.setText(myCorp.getLegalUserName());
                switchText.setTag(myCorp);
            }
        }
    }
}
