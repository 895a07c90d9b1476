/*
 * Lists the chat partners that the chat library reports for the signed-in account, and opens a
 * one-to-one chat when one is tapped. onCreateView builds the list and its empty-text view.
 * onResume refills hhusers and binds a new adapter each time the page shows. onItemClick reads
 * hhusers by position, so it relies on onResume having run first, and it passes the chosen id to
 * ChatActivity with chatType 1.
 */
package com.kn.jldl_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.kn.jldl_app.hxactivity.ChatActivity;
import com.kn.jldl_app.ui.R;

import java.util.List;

/**
 * Page 0 of ThirdViewFragment: the users the current user has chatted with. A tap opens the chat.
 */
public class SanyeFrgtwo extends Fragment implements AdapterView.OnItemClickListener {

	private ListView lv_hh;
	private List<String> hhusers;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_thirdfrgtwo, container, false);
		lv_hh = (ListView) rootView.findViewById(R.id.lv_hh);
		// The hint view takes the list's place whenever the adapter has no rows, including before
		// onResume binds one.
		lv_hh.setEmptyView(rootView.findViewById(R.id.hhnulltxt));
		lv_hh.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on each return, so a chat just started shows up.
		hhusers = EMChatManager.getInstance().getConversationUsers();
		lv_hh.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, hhusers));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		// The position indexes hhusers directly; this matches the rows because the adapter was
		// built on that same list.
		intent.putExtra("userId", hhusers.get(position));
		intent.putExtra("chatType", 1);
		startActivity(intent);
	}
}
