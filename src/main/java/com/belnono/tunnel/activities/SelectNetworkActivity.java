/*
 * Lists networks from the inherited getNetworks followed by getExtraNetworks, and reports the
 * choice through the activity result. Picking a row saves that row's "Name" under
 * OpenVPNClient.SELECTED_NETWORK_KEY in default preferences and finishes with RESULT_OK. The home
 * button finishes with RESULT_CANCELED and stores nothing.
 */
package com.belnono.tunnel.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.anetplus.radev.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NetworkListAdapter;

/**
 * Lets the user pick a network from the list.
 */
public class SelectNetworkActivity extends BaseActivity {
    public Toolbar toolbar;
    public NetworkListAdapter adapter;
    /**
     * This list is shared with the adapter and filled in place, so row positions index straight
     * into it.
     */
    public ArrayList<JSONObject> networks;
    public ListView networkList;
    public SharedPreferences.Editor prefsEditor;

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_network);
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        toolbar = findViewById(R.id.select_network_toolbar);
        toolbar.setTitle("");
        getDelegate().setSupportActionBar(toolbar);
        networkList = findViewById(R.id.network_list);
        networks = new ArrayList<>();
        adapter = new NetworkListAdapter(this, networks);
        networkList.setAdapter(adapter);
        try {
            if (networks.size() > 0) {
                networks.clear();
            }
            JSONArray array = getNetworks();
            for (int i = 0; i < array.length(); i++) {
                networks.add(array.getJSONObject(i));
            }
    
            // Extra networks are appended after the main ones. With 3 main and 2 extra entries,
            // rows 0–2 are main and rows 3–4 are extra.
            array = getExtraNetworks();
            for (int i = 0; i < array.length(); i++) {
                networks.add(array.getJSONObject(i));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, such as an array element that is not an object, shows its message, and
            // entries already added stay in the list.
            showMessage(e.getMessage());
        }
        networkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                try {
                    JSONObject obj = networks.get(i);
                    // getString throws if the object has no "Name" key, so the catch below shows
                    // the error and the activity stays open.
                    prefsEditor.putString(OpenVPNClient.SELECTED_NETWORK_KEY, obj.getString("Name")).apply();
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    showMessage(e.getMessage());
                }
            }
        });
        findViewById(R.id.select_network_home_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Cancels without touching the previously saved selection.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
