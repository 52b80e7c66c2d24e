/*
 * Collects the options for a pattern-file conversion plus one local file, checks them, and uploads
 * them as a multipart request through the presenter. The string `transType` ("1", "2" or "3")
 * drives the whole screen. It picks which option panel is visible, which of the three path fields
 * receives a picked file, which checks `checkInputs` runs and which of the three presenter submit
 * methods is called. Two popups set `transType` and `fsNumber`, the system picker fills the path
 * for the current type, and a successful upload clears all paths and opens the list screen.
 * `initView` must run `resetForm` before `updateFileViews` so the first render shows the defaults.
 */
package com.dranevel.yuanwang.ui.patterntrans;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.ui.patterntrans.list.PatternTransListActivity;
import com.dranevel.yuanwang.widget.MyEditText;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import adapter.BaseRecyclerAdapter;
import fileutil.UriPathUtils;
import session.UserSession;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also acts as the toolbar menu listener, so the menu's list item is routed to
 * `onMenuItemSelected`.
 */
public class PatternTransActivity extends BaseActivity<PatternTransPresenter> implements PatternTransView, BaseActivity.MenuItemListener {

    private QuickPopupBuilder transTypePopupBuilder;
    private QuickPopup transTypePopup;
    /**
     * Starts at "1", which matches the first entry of `transTypeNames`; each code is the name's
     * index plus one.
     */
    private String transType = "1";
    private final String[] transTypeNames = { "STOLL", "岛精", "睿能" };

    private QuickPopupBuilder fsNumberPopupBuilder;
    private QuickPopup fsNumberPopup;
    /**
     * Holds the chosen index into `fsNumberNames` as a string, so "0" is the first (automatic)
     * entry and "3" is the fourth.
     */
    private String fsNumber = "1";
    private final String[] fsNumberNames = { "自动废纱", "1号纱嘴", "2号纱嘴", "3号纱嘴", "4号纱嘴", "5号纱嘴", "6号纱嘴", "7号纱嘴", "8号纱嘴" };

    @BindView(R.id.rel_trans_type) RelativeLayout relTransType;
    @BindView(R.id.tv_trans_type) TextView tvTransType;
    @BindView(R.id.rel_fs_number) RelativeLayout relFsNumber;
    @BindView(R.id.tv_fs_number) TextView tvFsNumber;
    @BindView(R.id.tv_choose_file) TextView tvChooseFile;
    @BindView(R.id.tv_file_name) TextView tvFileName;
    @BindView(R.id.btn_convert) Button btnConvert;

    @BindView(R.id.lin_stoll) LinearLayout linStoll;
    @BindView(R.id.lin_dj) LinearLayout linDj;

    //STOLL
    @BindView(R.id.et_fz_interval) MyEditText etFzInterval;
    @BindView(R.id.et_sz_interval) MyEditText etSzInterval;
    @BindView(R.id.et_lb_save) MyEditText etLbSave;
    @BindView(R.id.et_fz_speed) MyEditText etFzSpeed;
    @BindView(R.id.rg_auto_sz) RadioGroup rgAutoSz;
    @BindView(R.id.rg_qd_type_stoll) RadioGroup rgQdTypeStoll;

    //岛精
    @BindView(R.id.rg_sys_num) RadioGroup rgSysNum;
    @BindView(R.id.tv_qd_type_dj) TextView tvQdTypeDj;
    @BindView(R.id.rg_qd_type_dj) RadioGroup rgQdTypeDj;

    /**
     * One path per conversion type, so switching types keeps each type's own selection; null or
     * empty means nothing has been chosen yet.
     */
    private String stollFilePath;
    private String djFilePath;
    private String typeThreeFilePath;

    /**
     * These parts are rebuilt from the current form on every convert click, so values left over
     * from an earlier submit are never reused.
     */
    private RequestBody tokenBody;
    private MultipartBody.Part filePart;
    private RequestBody transTypeBody;

    private RequestBody fzIntervalBody;
    private RequestBody szIntervalBody;
    private RequestBody autoSzBody;
    private RequestBody qdTypeBody;
    private RequestBody fsNumberBody;
    private RequestBody lbSaveBody;
    private RequestBody fzSpeedBody;

    private RequestBody sysNumBody;
    private RequestBody qdTypeDjBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_trans;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs only the checks for the current type and stops at the first failure, showing one toast,
     * so the user fixes one field at a time.
     */
    private boolean checkInputs() {

        {
            if (StringUtils.isEmpty(transType)) {
                ToastUtils.showShort("请选择转换类型");
                return false;
            }
            switch (transType) {
                case "1"://STOLL

                    if (StringUtils.isEmpty(fsNumber)) {
                        ToastUtils.showShort("请选择废纱纱嘴");
                        return false;
                    }
                    if (StringUtils.isEmpty(etFzInterval.getText().toString())) {
                        ToastUtils.showShort("请输入放针间隔（默认：5）");
                        return false;
                    }
                    if (StringUtils.isEmpty(etSzInterval.getText().toString())) {
                        ToastUtils.showShort("请输入收针间隔（默认：5）");
                        return false;
                    }
                    if (StringUtils.isEmpty(etLbSave.getText().toString())) {
                        ToastUtils.showShort("请输入落布节约（默认：30）");
                        return false;
                    }
                    if (StringUtils.isEmpty(etFzSpeed.getText().toString())) {
                        ToastUtils.showShort("请输入翻针速度（默认：23）");
                        return false;
                    }
                    // `getCheckedRadioButtonId` returns -1 when no button in the group is checked.
                    if (rgAutoSz.getCheckedRadioButtonId() == -1) {
                        ToastUtils.showShort("请选择是否开启踢纱嘴");
                        return false;
                    }
                    if (rgQdTypeStoll.getCheckedRadioButtonId() == -1) {
                        ToastUtils.showShort("请选择起底类型");
                        return false;
                    }
                    if (StringUtils.isEmpty(stollFilePath)) {
                        ToastUtils.showShort("请选择需要转换的文件");
                        return false;
                    }
                    // The existence, readability and size checks run in that order, so a missing
                    // file is reported as missing rather than as unreadable.
                    if (!new File(stollFilePath).exists()) {
                        ToastUtils.showShort("文件不存在或已损坏，请检查后重试");
                        return false;
                    }
                    if (!new File(stollFilePath).canRead()) {
                        ToastUtils.showShort("文件读取失败");
                        return false;
                    }
                    // The limit is 50,000,000 bytes in decimal, about 47.7 MiB; a file of exactly
                    // that size passes.
                    if (FileUtils.getLength(stollFilePath) > 50000000L) {
                        ToastUtils.showShort("文件大小不能超过50M");
                        return false;
                    }
                    break;
                case "2"://岛精

                    if (rgSysNum.getCheckedRadioButtonId() == -1) {
                        ToastUtils.showShort("请选择机器系统数");
                        return false;
                    }
                    if (rgQdTypeDj.getCheckedRadioButtonId() == -1) {
                        ToastUtils.showShort("请选择起底类型");
                        return false;
                    }
                    if (StringUtils.isEmpty(djFilePath)) {
                        ToastUtils.showShort("请选择需要转换的文件");
                        return false;
                    }
                    if (!new File(djFilePath).exists()) {
                        ToastUtils.showShort("文件不存在或已损坏，请检查后重试");
                        return false;
                    }
                    if (!new File(djFilePath).canRead()) {
                        ToastUtils.showShort("文件读取失败");
                        return false;
                    }
                    if (FileUtils.getLength(djFilePath) > 50000000L) {
                        ToastUtils.showShort("文件大小不能超过50M");
                        return false;
                    }

                    break;
                // This type sends no options, so only the file is checked.
                case "3"://睿能

                    if (StringUtils.isEmpty(typeThreeFilePath)) {
                        ToastUtils.showShort("请选择需要转换的文件");
                        return false;
                    }
                    if (!new File(typeThreeFilePath).exists()) {
                        ToastUtils.showShort("文件不存在或已损坏，请检查后重试");
                        return false;
                    }
                    if (!new File(typeThreeFilePath).canRead()) {
                        ToastUtils.showShort("文件读取失败");
                        return false;
                    }
                    if (FileUtils.getLength(typeThreeFilePath) > 50000000L) {
                        ToastUtils.showShort("文件大小不能超过50M");
                        return false;
                    }

                    break;
            }


        }

        return true;
    }

    /**
     * Selects defaults by child index, so these indexes depend on the order of the buttons in the
     * layout. With these defaults a convert sends auto-nozzle "0", a type-1 start type of "2", a
     * type-2 start type of "1" and a system count of "2".
     */
    private void resetForm() {
        ((RadioButton) rgAutoSz.getChildAt(1)).setChecked(true);
        ((RadioButton) rgQdTypeStoll.getChildAt(2)).setChecked(true);
        ((RadioButton) rgQdTypeDj.getChildAt(1)).setChecked(true);
        ((RadioButton) rgSysNum.getChildAt(0)).setChecked(true);

        etFzInterval.setText("5");
        etSzInterval.setText("5");
        etFzSpeed.setText("23");
        etLbSave.setText("20");

        // `fsNumber` and the label must change together; index 1 here matches the code "1".
        fsNumber = "1";
        tvFsNumber.setText(fsNumberNames[1]);

        tvFileName.setText("");
        tvFileName.setVisibility(View.GONE);

        // Clears every type's file, not just the current one.
        stollFilePath = null;
        djFilePath = null;
        typeThreeFilePath = null;
    }

    /**
     * Shows the option panel for the current type (type 3 has none) and sets the file label from
     * that type's saved path, so switching back to a type restores its earlier pick.
     */
    private void updateFileViews(){
        {
            switch (transType) {
                case "1"://STOLL
                    linStoll.setVisibility(View.VISIBLE);
                    linDj.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(stollFilePath)) {
                        tvFileName.setVisibility(View.GONE);
                        tvChooseFile.setText("请选择文件");
                    }else{
                        tvChooseFile.setText("重新选择");
                        tvFileName.setVisibility(View.VISIBLE);
                        tvFileName.setText(stollFilePath);
                    }
                    break;
                case "2"://岛精
                    linStoll.setVisibility(View.GONE);
                    linDj.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(djFilePath)) {
                        tvFileName.setVisibility(View.GONE);
                        tvChooseFile.setText("请选择文件");
                    }else{
                        tvChooseFile.setText("重新选择");
                        tvFileName.setVisibility(View.VISIBLE);
                        tvFileName.setText(djFilePath);
                    }
                    break;
                case "3"://睿能
                    linStoll.setVisibility(View.GONE);
                    linDj.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(typeThreeFilePath)) {
                        tvFileName.setVisibility(View.GONE);
                        tvChooseFile.setText("请选择文件");
                    }else{
                        tvChooseFile.setText("重新选择");
                        tvFileName.setVisibility(View.VISIBLE);
                        tvFileName.setText(typeThreeFilePath);
                    }
                    break;
            }
        }
    }

    /**
     * Wraps a plain value as a text/plain multipart field for the presenter's upload calls.
     */
    public static RequestBody textBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    @Override
    public void onTransSuccess(BaseBean baseBean) {
        ToastUtils.showShort(baseBean.getReturnInfo());
        tvFileName.setText("");
        tvFileName.setVisibility(View.GONE);
        tvChooseFile.setText("请选择文件");

        stollFilePath = null;
        djFilePath = null;
        typeThreeFilePath = null;

        startActivity(new Intent(this, PatternTransListActivity.class));
    }

    @Override
    protected PatternTransPresenter createPresenter() {
        return new PatternTransPresenter(this);
    }

    /**
     * `pname` becomes the form field name and the file's own name is sent as the filename. OkHttp
     * reads the file's contents when the request is written, not here.
     */
    public MultipartBody.Part buildFilePart(File file, String pname) {
        return MultipartBody.Part.createFormData(pname, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Only the menu item with id `list` is handled; other items are ignored.
        if (i == R.id.list) {
            startActivity(new Intent(this, PatternTransListActivity.class));
        }
    }

    @Override
    public void showInfo(String tip) {
        ToastUtils.showShort(tip);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pattern_trans, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initView() {
        setupToolbar("花型转换", true, true, this);

        resetForm();

        updateFileViews();


        // Both builders are kept so that each tap shows a new popup. Setting the minimum and
        // maximum to the same value gives a fixed width of 210 dp.
        transTypePopupBuilder = QuickPopupBuilder.with(context)
                .contentView(R.layout.popup_menu_list_rec)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withShowAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_in))
                        .withDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_out))
                        .minWidth(SizeUtils.dp2px(210.0F))
                        .maxWidth(SizeUtils.dp2px(210.0F))
                );

        fsNumberPopupBuilder = QuickPopupBuilder.with(context)
                .contentView(R.layout.popup_menu_list_rec)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withShowAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_in))
                        .withDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_out))
                        .minWidth(SizeUtils.dp2px(210.0F))
                        .maxWidth(SizeUtils.dp2px(210.0F))
                );

        // Limits the four numeric fields through `MyEditText`: the two intervals get a bound of
        // 100.0 and the other two get 99999.0, each paired with 0.
        etFzInterval.setDoubleRangeFilter(100.0, 0);
        etSzInterval.setDoubleRangeFilter(100.0, 0);
        etLbSave.setDoubleRangeFilter(99999.0, 0);
        etFzSpeed.setDoubleRangeFilter(99999.0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20001 is the request code used when the picker is launched, so only picker results are
        // handled here.
        if (resultCode == RESULT_OK && requestCode == 20001) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Uri uri = data.getData();
                        String path = "";
                        // The path goes to whichever type is current when the result arrives. If
                        // the user switched type while the picker was open, the file is stored for
                        // the new type.
                        switch (transType) {
                            case "1"://STOLL
                                stollFilePath = UriPathUtils.getPath(context, uri);
                                path = stollFilePath;
                                break;
                            case "2"://岛精
                                djFilePath = UriPathUtils.getPath(context, uri);
                                path = djFilePath;
                                break;
                            case "3"://睿能
                                typeThreeFilePath = UriPathUtils.getPath(context, uri);
                                path = typeThreeFilePath;
                                break;
                        }
                        // A failed read clears all three paths, so an earlier valid pick for
                        // another type is also dropped.
                        if (!new File(path).canRead()) {
                            ToastUtils.showLong("文件读取失败！当前安卓版本不支持直接读取U盘文件，或文件损坏不存在");
                            stollFilePath = null;
                            djFilePath = null;
                            typeThreeFilePath = null;
                        }else{
                            tvChooseFile.setText("重新选择");
                            tvFileName.setVisibility(View.VISIBLE);
                            tvFileName.setText(path);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("文件解析失败，请重新选择");
            }
        }
    }

    /**
     * One handler for the type popup, the waste-yarn nozzle popup, the file picker and the convert
     * button.
     */
    @OnClick({ R.id.rel_trans_type, R.id.rel_fs_number, R.id.tv_choose_file, R.id.btn_convert })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_trans_type:

                // Each tap shows a new popup and a new adapter, so the click listener below always
                // refers to the popup now on screen.
                transTypePopup = transTypePopupBuilder.show();
                RecyclerView rec = transTypePopup.findViewById(R.id.rec_menu);
                rec.setLayoutManager(new LinearLayoutManager(this));

                BaseRecyclerAdapter<String> menuAdapter = new PatternMenuItemAdapter();
                rec.setAdapter(menuAdapter);

                menuAdapter.setDataList(Arrays.asList(transTypeNames));
                menuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int groupPosition, int childPosition) {
                        // Converts the position into a type code, e.g. position 0 gives "1" and
                        // position 2 gives "3".
                        transType = String.valueOf(childPosition + 1);
                        tvTransType.setText(transTypeNames[childPosition]);
                        transTypePopup.dismiss();

                        // Without this call the option panel and file label would still show the
                        // previous type.
                        updateFileViews();
                    }
                });
                break;
            case R.id.rel_fs_number:

                fsNumberPopup = fsNumberPopupBuilder.show();
                RecyclerView rec2 = fsNumberPopup.findViewById(R.id.rec_menu);
                rec2.setLayoutManager(new LinearLayoutManager(this));

                BaseRecyclerAdapter<String> menuAdapter2 = new PatternMenuItemAdapter();
                rec2.setAdapter(menuAdapter2);

                menuAdapter2.setDataList(Arrays.asList(fsNumberNames));
                menuAdapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int groupPosition, int childPosition) {
                        // Unlike the type code, the position is stored without an offset: position
                        // 0 is the automatic entry, and position 3 gives "3".
                        fsNumber = String.valueOf(childPosition);
                        tvFsNumber.setText(fsNumberNames[childPosition]);
                        fsNumberPopup.dismiss();
                    }
                });
                break;

            case R.id.tv_choose_file:


                // From Android 11 (API 30) the picker is reached only once all-files access is
                // granted. Otherwise the dialog sends the user to the system settings page, and
                // they must tap again after returning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {

                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setMessage("上传文件需要开启所有文件访问权限")
                            .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String permission = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION";
                                    Intent intent = new Intent(permission);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    // `getButton` returns the buttons only after `show()` has built the dialog.
                    // The two-argument `getColor` needs API 23, which is always met in this
                    // API-30+ branch.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.green, null));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent, null));

                } else {

                    // This branch runs below Android 11 or once all-files access is granted, and
                    // it requests the STORAGE group first. The picker opens only from onGranted, and
                    // onDenied does nothing, so a denial leaves the screen unchanged with no message.
                    PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            // Accepts any MIME type but only openable content; the result comes
                            // back to `onActivityResult` with code 20001.
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, 20001);
                        }

                        @Override
                        public void onDenied(List<String> denied, List<String> never) {

                        }
                    }).request();
                }

                break;
            case R.id.btn_convert:
                // Everything after this relies on `checkInputs` having confirmed that the current
                // type's path is non-empty and readable.
                if (!checkInputs()) return;

                // The token and the type code are sent with every type; the other fields depend on
                // the type.
                tokenBody = textBody(UserSession.getUserToken());
                transTypeBody = textBody(transType);

                switch (transType) {
                    case "1"://STOLL
                        fzIntervalBody = textBody(etFzInterval.getText().toString());
                        szIntervalBody = textBody(etSzInterval.getText().toString());

                        // Only the first button means on ("1"); any other checked button sends
                        // "0".
                        autoSzBody = textBody(((RadioButton) rgAutoSz.getChildAt(0)).isChecked() ? "1" : "0");

                        // The checked child's index becomes the code: index 0 gives "0", 1 gives
                        // "1" and 2 gives "2".
                        String qdType = null;
                        if (((RadioButton) rgQdTypeStoll.getChildAt(0)).isChecked()) {
                            qdType = "0";
                        } else if (((RadioButton) rgQdTypeStoll.getChildAt(1)).isChecked()) {
                            qdType = "1";
                        } else if (((RadioButton) rgQdTypeStoll.getChildAt(2)).isChecked()) {
                            qdType = "2";
                        }
                        qdTypeBody = textBody(qdType);

                        fsNumberBody = textBody(fsNumber);

                        lbSaveBody = textBody(etLbSave.getText().toString());
                        fzSpeedBody = textBody(etFzSpeed.getText().toString());
                        filePart = buildFilePart(new File(stollFilePath), "patfile");

                        // The order of the ten arguments must match the presenter's
                        // `submitTransFull` parameters.
                        presenter.submitTransFull(tokenBody, filePart, transTypeBody, fzIntervalBody, szIntervalBody, autoSzBody, qdTypeBody, fsNumberBody, lbSaveBody, fzSpeedBody);
                        break;
                    case "2"://岛精
                        // Index 0 sends "2" and index 1 sends "3", so the value sent is not the
                        // button's index.
                        String sysNum = null;
                        if (((RadioButton) rgSysNum.getChildAt(0)).isChecked()) {
                            sysNum = "2";
                        } else if (((RadioButton) rgSysNum.getChildAt(1)).isChecked()) {
                            sysNum = "3";
                        }
                        sysNumBody = textBody(sysNum);

                        String qdTypeDj = null;
                        if (((RadioButton) rgQdTypeDj.getChildAt(0)).isChecked()) {
                            qdTypeDj = "0";
                        } else if (((RadioButton) rgQdTypeDj.getChildAt(1)).isChecked()) {
                            qdTypeDj = "1";
                        }
                        qdTypeDjBody = textBody(qdTypeDj);
                        filePart = buildFilePart(new File(djFilePath), "patfile");

                        // Sends five parts: token, file, type, system count and start type.
                        presenter.submitTrans(tokenBody, filePart, transTypeBody, sysNumBody, qdTypeDjBody);
                        break;
                    case "3"://睿能
                        filePart = buildFilePart(new File(typeThreeFilePath), "patfile");

                        // Only the token, the file and the type are sent for type 3.
                        presenter.submitTransSimple(tokenBody, filePart, transTypeBody);
                        break;
                }
                break;
        }
    }
}
