/*
 * Shows a debug screen that lists build properties as key and value rows. initData reads key-value
 * pairs from the bundled build.conf asset and replaces apiHost and package with values read at
 * runtime. It then inflates one item_build_info row per property into the ll_container view group.
 */
package com.ai.guard.vicohome.dev;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.guard.vicohome.MyApp;

import app.util.NodeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class BuildInfoActivity extends BaseToolBarActivity {
    @Override
    public String getToolBarTitle() {
        return getString(com.mb.vicohome.R.string.app_build_info);
    }

    @Override
    protected final int getLayoutId2() {
        return com.mb.vicohome.R.layout.activity_dev_build_info;
    }

    @Override
    protected final void initData() {
        ViewGroup root = findViewById(com.mb.vicohome.R.id.ll_container);

        Properties properties = new Properties();
        // If opening or parsing the asset throws, the exception is only printed and no rows
        // appear, because every addView runs after the load.
        try (InputStream in = getContext().getAssets().open("build.conf")) {
            properties.load(in);
            // apiHost 和 package name 需要动态加载
            properties.put("apiHost", NodeUtils.getApiHost(MyApp.getInstance().getApplicationContext()));
            properties.put("package", getPackageName());
            // Properties is a Hashtable, so rows appear in hash order, not file order.
            Enumeration<?> e = properties.propertyNames();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                String value = properties.getProperty(key);

                View item = View.inflate(getContext(), com.mb.vicohome.R.layout.item_build_info, null);
                TextView tvKey = item.findViewById(com.mb.vicohome.R.id.tv_key);
                TextView tvValue = item.findViewById(com.mb.vicohome.R.id.tv_value);

                tvKey.setText(key);
                tvValue.setText(value);

                root.addView(item);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
