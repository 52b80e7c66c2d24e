/*
 * Drives the edit-factory screen the way a user reaches it: the manager list is opened, a row's
 * edit button is tapped, and the edit screen is built from the intent that tap started. The tests
 * check what the screen loads, what it refuses on save, and what the stored factory and the
 * reloaded manager list look like afterwards.
 */
package com.dranevel.yuanwang.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.factory.edit.EditFactoryActivity;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F5: edit a factory's details from the manager's edit button (CityOptionsPicker for the city). */
@RunWith(RobolectricTestRunner.class)
public class EditFactoryTest extends FactoryTest {

    /**
     * The manager must list all three seeded factories before a row can be found and tapped. The
     * edit screen is returned only once its factory code has loaded.
     */
    private EditFactoryActivity openEdit(FactoryManagerActivity manager, int position) {
        View list = manager.findViewById(R.id.mrv);
        waitFor(() -> rows(list) == 3);
        tap(row(list, position).findViewById(R.id.edit));
        EditFactoryActivity edit = start(EditFactoryActivity.class, started());
        waitFor(() -> text(edit, R.id.tv_factory_code).length() > 0);
        return edit;
    }

    @Test
    public void fillsTypeAndCityThenSavesAndTheListReloads() {
        FactoryManagerActivity manager = start(FactoryManagerActivity.class, new Intent());
        EditFactoryActivity edit = openEdit(manager, 1);
        assertEquals("YW0002", text(edit, R.id.tv_factory_code));
        assertEquals("东方机械厂", text(edit, R.id.et_factory_name));
        type(edit, R.id.et_contact, "赵厂长");
        type(edit, R.id.et_contact_num, "13900000000");
        type(edit, R.id.et_address, "长安街9号");
        menu(edit, R.id.save);
        // With both type and city still empty, save is refused, and the type is the missing field
        // that gets reported.
        assertEquals("请选择工厂类型", toast("请选择工厂类型"));

        tap(edit.findViewById(R.id.lin_choose_factory_type));
        // pickFirst keeps the first option in each column. The type therefore becomes 针织厂, stored
        // as company_type "1", and the city becomes the first province, city and district.
        pickFirst();
        assertEquals("针织厂", text(edit, R.id.tv_factory_type));
        tap(edit.findViewById(R.id.lin_choose_city));
        pickFirst();
        assertEquals("北京市北京市东城区", text(edit, R.id.tv_city));
        menu(edit, R.id.save);
        assertEquals("提交成功", toast("提交成功"));
        assertTrue(edit.isFinishing());
        assertEquals("1", factory("YW0002").get("company_type").getAsString());
        assertEquals("赵厂长", factory("YW0002").get("company_username").getAsString());
        View list = manager.findViewById(R.id.mrv);
        // The manager list reloads some time after the edit screen finishes, so the test waits for
        // row 1's city text before asserting it.
        waitFor(() -> "所在城市：北京市北京市东城区".equals(text(row(list, 1), R.id.city)));
        assertEquals("所在城市：北京市北京市东城区", text(row(list, 1), R.id.city));
    }

    @Test
    public void setTypeAndCityAreLockedAndLongNamesRefused() {
        EditFactoryActivity edit = openEdit(start(FactoryManagerActivity.class, new Intent()), 0);
        assertEquals("针织厂", text(edit, R.id.tv_factory_type));
        assertEquals(View.GONE, edit.findViewById(R.id.lin_choose_factory_type).getVisibility());
        assertEquals("浙江省杭州市萧山区", text(edit, R.id.tv_city));
        assertEquals(View.GONE, edit.findViewById(R.id.lin_choose_city).getVisibility());
        // This name has 12 characters, one over the limit of 11. Save is refused, and the stored
        // name of YW0001 stays unchanged.
        type(edit, R.id.et_factory_name, "示例针织厂第一分厂二车间");
        menu(edit, R.id.save);
        assertEquals("工厂名称不能超过11个字", toast("工厂名称不能超过11个字"));
        assertEquals("示例针织厂", factory("YW0001").get("company_name").getAsString());
    }

    @Test
    public void withoutAFactoryCodeItCloses() {
        EditFactoryActivity edit = start(EditFactoryActivity.class, new Intent());
        assertEquals("参数错误", toast("参数错误"));
        assertTrue(edit.isFinishing());
    }
}
