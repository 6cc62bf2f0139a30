/*
 * Shows network JSON objects in the platform's one-line list rows. getView lets the base adapter
 * build or reuse the TextView, then swaps its toString text for the Name field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NetworkListAdapter extends ArrayAdapter<JSONObject> {
    public NetworkListAdapter(Context context, ArrayList<JSONObject> networks) {
        super(context, android.R.layout.simple_list_item_1, networks);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // optString gives "" for a missing Name, so a nameless network shows a blank row instead
        // of throwing.
        view.setText(getItem(position).optString("Name"));
        return view;
    }
}
