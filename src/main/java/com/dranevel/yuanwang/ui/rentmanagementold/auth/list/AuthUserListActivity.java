/*
 * Shows a list of companies, each with its members, and lets the user add, edit or delete members.
 * initData attaches the adapter, whose callbacks look up rows in cmpList by position, and then
 * asks the presenter for the list. The presenter answers through showUserList, which replaces
 * cmpList and the adapter data together. Add and edit open AuthAddEditUserActivity, and a
 * RESULT_OK return triggers a reload. A confirmed delete goes through the presenter, and
 * onDeleteSuccess reloads. Every load and delete uses the companyId stored in initData.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.oldrent.AuthUserListBean;
import com.dranevel.yuanwang.ui.rentmanagementold.auth.addedit.AuthAddEditUserActivity;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class AuthUserListActivity extends BaseActivity<AuthUserListPresenter> implements AuthUserListView {

    @BindView(R.id.rvMain)
    RecyclerView mrvMain;

    private AuthUserListAdapter adapter;
    /**
     * Holds the session token from initData and is sent with every load and delete request. It is
     * assigned after the adapter is attached, which does no harm because rows only appear once a
     * load using it has answered.
     */
    private String companyId;
    /**
     * Must always be the same list the adapter shows, because the callbacks index into it with the
     * adapter's positions; showUserList replaces both together. It starts empty so nothing indexes
     * a null list.
     */
    private List<AuthUserListBean.ContentBean.CmplistBean> cmpList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_user_list;
    }

    @Override
    protected AuthUserListPresenter createPresenter() {
        return new AuthUserListPresenter(this);
    }

    @Override
    protected void initView() {
        setupToolbar("用户授权", true, false, null);
    }

    @Override
    protected void initData() {
        //初始化RecyclerView
        mrvMain.setLayoutManager(new LinearLayoutManager(this));
        // Each callback reads cmpList at click time, using the company and member indexes the
        // adapters report.
        adapter = new AuthUserListAdapter(new AuthUserActionListener() {
            @Override
            public void onAddUserClick(int position) {
                //添加用户
                AuthUserListBean.ContentBean.CmplistBean cmp =
                        cmpList.get(position);

                Intent intent = new Intent(context, AuthAddEditUserActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("rentCode", cmp.getRentcode());
                intent.putExtra("cmpName", cmp.getCmp_name());
                // Add and edit share request code 4931, so onActivityResult handles both with one
                // check.
                startActivityForResult(intent, 4931);
            }

            @Override
            public void onEditUserClick(int position, int memberPosition) {
                //编辑用户
                AuthUserListBean.ContentBean.CmplistBean.MemberListBean memberListBean =
                        cmpList.get(position).getMember_list().get(memberPosition);

                Intent intent = new Intent(context, AuthAddEditUserActivity.class);
                // Unlike add, edit also sends the member's id, mobile, name and type along with
                // the company name and rentcode.
                intent.putExtra("pageType", "edit");
                intent.putExtra("cmpName", cmpList.get(position).getCmp_name());
                intent.putExtra("rentCode", cmpList.get(position).getRentcode());
                intent.putExtra("memberId", memberListBean.getMember_id());
                intent.putExtra("custMobile", memberListBean.getCust_mobile());
                intent.putExtra("custName", memberListBean.getCust_name());
                intent.putExtra("custType", memberListBean.getCust_type());
                startActivityForResult(intent, 4931);
            }

            @Override
            public void onDeleteUserClick(final int position, int memberPosition) {
                //删除用户
                final AuthUserListBean.ContentBean.CmplistBean.MemberListBean memberListBean =
                        cmpList.get(position).getMember_list().get(memberPosition);

                // The member is resolved before the dialog is shown and kept final, so the message
                // and the delete request name the same member. The company rentcode is read again
                // from cmpList when confirm is pressed.
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage(String.format("您将删除用户：[%s]%s，是否确认删除？",
                                cmpList.get(position).getCmp_name(), memberListBean.getCust_name()))
                        .setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The dialog closes before the request starts; the list refresh
                                // comes later through onDeleteSuccess.
                                dialogInterface.dismiss();

                                //请求删除用户
                                presenter.deleteUser(companyId, memberListBean.getCust_mobile(),
                                        cmpList.get(position).getRentcode());
                            }
                        })
                        .show();
                // Button colors are set only after show(), because getButton returns the buttons
                // only once the dialog has been created.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        getResources().getColor(R.color.colorPrimary, null));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        getResources().getColor(R.color.color_bbbbbb, null));
            }
        });
        mrvMain.setAdapter(adapter);

        //请求用户列表
        companyId = UserSession.getUserToken();
        // companyId is stored before the first load so that the reload paths in onActivityResult
        // and onDeleteSuccess can reuse it.
        presenter.loadUserList(companyId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the add/edit screen triggers a reload; a cancelled form leaves the
        // list as it is.
        if (requestCode == 4931) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadUserList(companyId);
            }
        }
    }

    @Override
    public void onDeleteSuccess(String o) {
        //删除成功，刷新列表
        ToastUtils.showShort("删除成功");
        // The list is reloaded from the server rather than having the row removed locally, so
        // showUserList replaces cmpList and the adapter data together.
        presenter.loadUserList(companyId);
    }

    @Override
    public void showUserList(AuthUserListBean.ContentBean o) {
        // This local variable shadows the field until it is assigned to the field below.
        List<AuthUserListBean.ContentBean.CmplistBean> cmpList = o.getCmplist();
        // A response without cmplist is treated as an empty list, so neither the adapter nor the
        // click lookups see null.
        if (cmpList == null) {
            cmpList = new ArrayList<>();
        }

        this.cmpList = cmpList;
        adapter.setDataList(cmpList);
    }

    @Override
    public void showInfo(String info) {
        // The presenter uses this for a failed load; the message appears as a short toast.
        ToastUtils.showShort(info);
    }
}
