// Stand-in for the maker's content SDK feed page: a plain list of one page of items made from the request.
package com.obraren.content.info;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * newInstance packs the channel plus the request's page size, city, dark mode and text size into
 * arguments; onCreateView lists pageSize lines of channel, optional city and a 1-based number,
 * e.g. "news Paris #1", white-on-black when dark.
 */
public class InfoListFragment extends Fragment {

    static InfoListFragment newInstance(String channel, InfoParams params) {
        Bundle args = new Bundle();
        args.putString("channel", channel);
        args.putInt("pageSize", params.getPageSize());
        args.putString("city", params.getLocalCity());
        args.putBoolean("dark", params.isDarkMode());
        args.putString("textSize", params.getTextSize().name());
        InfoListFragment fragment = new InfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String city = args.getString("city");
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= args.getInt("pageSize"); i++) {
            items.add(args.getString("channel") + (TextUtils.isEmpty(city) ? "" : " " + city) + " #" + i);
        }
        final boolean dark = args.getBoolean("dark");
        final int sp = InfoTextSize.valueOf(args.getString("textSize")).sp;
        ListView listView = new ListView(inflater.getContext());
        listView.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, items) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(sp);
                view.setTextColor(dark ? Color.WHITE : Color.BLACK);
                return view;
            }
        });
        return listView;
    }
}
