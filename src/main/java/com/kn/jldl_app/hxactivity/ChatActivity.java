/*
 * Shows the message list for one chat partner and sends typed text to them. onCreate reads the
 * partner id from the intent, wires the back button, the send button and the list, then fills the
 * list. showMessages binds a new adapter from the chat manager each time, so after a send the list
 * is rebuilt, not appended to. A tapped row is forwarded only when the row object is a file
 * message body.
 */
package com.kn.jldl_app.hxactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.FileMessageBody;
import com.kn.jldl_app.ui.R;

/**
 * Chat with one user ("userId", a phone number; "chatType" 1 = single chat, "istz" unused):
 * the messages with that user and a box to send text; a file message opens in ShowNormalFileActivity.
 */
public class ChatActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private String toChatUsername;
	private ListView chatlv;
	private EditText chatedit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_chat);
		// getStringExtra returns null when the intent has no userId; the title and the later chat
		// calls then receive null.
		toChatUsername = getIntent().getStringExtra("userId");
		((TextView) findViewById(R.id.chattitle)).setText(toChatUsername);
		findViewById(R.id.chatback).setOnClickListener(this);
		findViewById(R.id.chatsend).setOnClickListener(this);
		chatlv = (ListView) findViewById(R.id.chatlv);
		chatlv.setOnItemClickListener(this);
		chatedit = (EditText) findViewById(R.id.chatedit);
		showMessages();
	}

	private void showMessages() {
		chatlv.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1,
				EMChatManager.getInstance().getMessages(toChatUsername)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object message = parent.getItemAtPosition(position);
		if (message instanceof FileMessageBody) {
			startActivity(new Intent(this, ShowNormalFileActivity.class).putExtra("msgbody", (FileMessageBody) message));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chatback:
			finish();
			break;
		case R.id.chatsend:
			// The text is trimmed first, so a message of only spaces counts as empty and is not
			// sent; for example "  hi " goes out as "hi".
			String text = chatedit.getText().toString().trim();
			if (!TextUtils.isEmpty(text)) {
				EMChatManager.getInstance().sendTextMessage(toChatUsername, text);
				chatedit.setText("");
				// The box is cleared and the list is rebuilt only on a non-empty send.
				showMessages();
			}
			break;
		}
	}
}
