/*
 * Row callbacks: add gets a company index, while edit and delete also get that company's member
 * index.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.auth.list;

public interface AuthUserActionListener {
    void onAddUserClick(int position);
    void onEditUserClick(int position, int memberPosition);
    void onDeleteUserClick(int position, int memberPosition);
}
