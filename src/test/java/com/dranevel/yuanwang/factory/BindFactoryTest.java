/*
 * Tests the three screens reached after scanning a factory code that is not bound yet: choosing
 * how to bind it, adding it as a new factory, and merging it into an existing one. scanned builds
 * the choice screen's intent, and every later screen must carry the same company_hash_code extra.
 * Outcomes are checked on the screens (texts, toasts, started intents, finishing) and in the stub
 * server's "factories" area.
 */
package com.dranevel.yuanwang.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.factory.add.AddFactoryActivity;
import com.dranevel.yuanwang.ui.factory.bind.BindFactoryMethodActivity;
import com.dranevel.yuanwang.ui.factory.list.FactoryListActivity;
import com.dranevel.yuanwang.ui.factory.manager.FactoryManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** F6 choose how to bind a scanned factory code, F7 add it as a new factory, F8 merge it into one of mine. */
@RunWith(RobolectricTestRunner.class)
public class BindFactoryTest extends FactoryTest {
    /** What ScanCodeActivity.openFactoryBinding passes for a code that is not bound yet. */
    private static Intent scanned() {
        // company_num is an int extra; the screen shows it as "现有工厂数量：3".
        return new Intent().putExtra("company_hash_code", "HC-NEW-0001").putExtra("company_num", 3);
    }

    @Test
    public void choosesAddOrMerge() {
        BindFactoryMethodActivity bind = start(BindFactoryMethodActivity.class, scanned());
        assertEquals("工厂标识：HC-NEW-0001", text(bind, R.id.tv_factory_code));
        assertEquals("现有工厂数量：3", text(bind, R.id.tv_now_factory_num));
        tap(bind.findViewById(R.id.lin_add_new_factory));
        Intent add = started();
        assertEquals(AddFactoryActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("HC-NEW-0001", add.getStringExtra("company_hash_code"));
        // Choosing to add also finishes the choice screen.
        assertTrue(bind.isFinishing());

        // The first choice screen has finished, so the merge route starts a fresh one.
        tap(start(BindFactoryMethodActivity.class, scanned()).findViewById(R.id.lin_cover_factory));
        Intent merge = started();
        assertEquals(FactoryListActivity.class.getName(), merge.getComponent().getClassName());
        assertEquals("HC-NEW-0001", merge.getStringExtra("company_hash_code"));
    }

    @Test
    public void withoutTheCodeAsksForANewScan() {
        // Without the hash code, the screen finishes at once and asks for a new scan.
        assertTrue(start(BindFactoryMethodActivity.class, new Intent()).isFinishing());
        assertEquals("参数错误，请重新扫码", toast("参数错误，请重新扫码"));
    }

    @Test
    public void addsTheScannedFactory() {
        AddFactoryActivity add = start(AddFactoryActivity.class, new Intent().putExtra("company_hash_code", "HC-NEW-0001"));
        assertEquals("HC-NEW-0001", text(add, R.id.tv_factory_code));
        type(add, R.id.et_factory_name, "新星针织厂");
        type(add, R.id.et_contact, "钱经理");
        type(add, R.id.et_contact_num, "13700000000");
        type(add, R.id.et_address, "东城路2号");
        tap(add.findViewById(R.id.rel_factory_type));
        // pickFirst picks the first entry of the picker the previous tap opened.
        pickFirst();
        menu(add, R.id.add);
        // Adding before a city is picked is refused with a toast, and the form stays open.
        assertEquals("请选择所在城市", toast("请选择所在城市"));
        tap(add.findViewById(R.id.rel_factory_city));
        pickFirst();
        menu(add, R.id.add);

        assertEquals("添加成功", toast("添加成功"));
        assertEquals(FactoryManagerActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(add.isFinishing());
        JsonObject made = null;
        for (com.google.gson.JsonElement e : StubServer.ensureStarted().area("factories").getAsJsonArray("list"))
            if ("新星针织厂".equals(e.getAsJsonObject().get("company_name").getAsString())) made = e.getAsJsonObject();
        // The picked city is stored as one string, 北京市北京市东城区.
        assertEquals("北京市北京市东城区", made.get("company_city").getAsString());
        // The creator is stored as the new factory's first member, with level "4".
        assertEquals("4", made.getAsJsonArray("members").get(0).getAsJsonObject().get("level").getAsString());
    }

    @Test
    public void mergesIntoMyFactoryOnlyAfterTheServerAgrees() {
        FactoryListActivity list = start(FactoryListActivity.class, new Intent().putExtra("company_hash_code", "HC-NEW-0001"));
        View rows = list.findViewById(R.id.mrv);
        // All three of the user's factories must be listed before a row is tapped.
        waitFor(() -> rows(rows) == 3);

        // Merging into the third row is refused by the server. The list stays open and nothing is
        // started.
        tap(row(rows, 2).findViewById(R.id.rl_root));
        tap(popup().findViewById(R.id.tv_ok));
        assertEquals("只有超级管理员可以合并工厂", toast("只有超级管理员可以合并工厂"));
        assertFalse(list.isFinishing());
        assertNull(started());

        tap(row(rows, 0).findViewById(R.id.rl_root));
        // The confirmation names the target factory, 示例针织厂, before anything is sent.
        assertEquals("是否将新工厂与 示例针织厂 合并？", text(popup(), R.id.tv_content));
        tap(popup().findViewById(R.id.tv_ok));
        assertEquals("合并成功", toast("合并成功"));
        assertEquals(FactoryManagerActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(list.isFinishing());
        // After the merge, the server's factory YW0001 reports 8 devices.
        assertEquals("8", factory("YW0001").get("equ_nums").getAsString());
    }
}
