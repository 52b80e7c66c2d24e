/*
 * Tests the authorised-user screens reached from the unlock stage screen: a list of companies,
 * each with a nested list of members that can be deleted, added or edited. list opens that chain
 * and waits until both company rows are loaded, and members reaches the inner RecyclerView of one
 * company row. Edits are checked against the old-rent server's "blocks" data. After the form
 * closes, its result is handed back to the list so that the list reloads.
 */
package com.dranevel.yuanwang.oldrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.rentmanagementold.auth.addedit.AuthAddEditUserActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.auth.list.AuthUserListActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.stageset.StageSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** O10 authorised users per company, O11 add or edit one. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest extends OldRentTest {

    /**
     * The test waits for the auth-management link to become visible before tapping it. The list
     * counts as ready once its adapter reports two companies.
     */
    static AuthUserListActivity list() {
        StageSetActivity stageSet = open(StageSetActivity.class, null);
        waitFor(() -> stageSet.findViewById(R.id.tv_auth_management).isShown());
        AuthUserListActivity list = open(AuthUserListActivity.class, tap(stageSet, R.id.tv_auth_management));
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvMain)).getAdapter().getItemCount() == 2);
        return list;
    }

    /**
     * company is the position of the company row in rvMain; each row holds its own rvItem list of
     * members.
     */
    static RecyclerView members(AuthUserListActivity list, int company) {
        return row(list.findViewById(R.id.rvMain), company).findViewById(R.id.rvItem);
    }

    @Test
    public void deletingTheLastMemberEmptiesTheCompany() {
        AuthUserListActivity list = list();
        View member = row(members(list, 1), 0);
        assertEquals("赵六 普通解锁员 13800000004", text(member, R.id.tvName) + " " + text(member, R.id.tvAuth) + " " + text(member, R.id.tvNumber));
        tap(list, member.findViewById(R.id.tvDel));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message names the company in brackets, followed by the member's name.
        assertEquals("您将删除用户：[二厂]赵六，是否确认删除？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        waitFor(() -> members(list, 1).getChildCount() == 0);
        assertEquals(0, members(list, 1).getChildCount());
        // After the delete, the member's name is gone from the server's stored blocks as well as
        // from the list.
        assertFalse(oldrent("blocks").contains("赵六"));
    }

    @Test
    public void addsThenEditsAnAuthorisedUser() {
        AuthUserListActivity list = list();
        Intent add = tap(list, row(list.findViewById(R.id.rvMain), 1).findViewById(R.id.tvAddUser));
        AuthAddEditUserActivity form = open(AuthAddEditUserActivity.class, add);
        assertEquals("授权用户到【二厂】", text(form, R.id.tv_factory_name));
        // Submitting step by step checks the order of the required fields: phone, then name, then
        // permission.
        tap(form, R.id.btn_submit);
        assertEquals("请输入手机号", lastToast());
        type(form, R.id.et_phone, "13900000009");
        tap(form, R.id.btn_submit);
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.et_name, "钱七");
        tap(form, R.id.btn_submit);
        assertEquals("请选择用户权限", lastToast());
        ((RadioButton) form.findViewById(R.id.rb_admin)).setChecked(true);
        tap(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        assertEquals("操作成功", lastToast());
        // The form's result code is fed back to the list as the result of the add intent, which
        // makes the list reload. Company 1 then holds its earlier member plus the new one in
        // second place.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), null);
        waitFor(() -> members(list, 1).getChildCount() == 2);
        assertEquals("钱七 管理员", text(row(members(list, 1), 1), R.id.tvName) + " " + text(row(members(list, 1), 1), R.id.tvAuth));

        form = open(AuthAddEditUserActivity.class, tap(list, row(members(list, 0), 0).findViewById(R.id.tvEdit)));
        // When editing, the phone number cannot be changed and the current permission is
        // preselected. Choosing the normal role is saved as cust_type "2".
        assertFalse(form.findViewById(R.id.et_phone).isEnabled());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_admin)).isChecked());
        type(form, R.id.et_name, "李工程师");
        ((RadioButton) form.findViewById(R.id.rb_normal)).setChecked(true);
        tap(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        assertTrue(oldrent("blocks").contains("{\"member_id\":\"1\",\"cust_mobile\":\"13800000002\",\"cust_name\":\"李工程师\",\"cust_type\":\"2\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // A form started with no extras finishes at once with the parameter-error toast.
        assertTrue(open(AuthAddEditUserActivity.class, new Intent()).isFinishing());
        assertEquals("参数错误", lastToast());
    }
}
