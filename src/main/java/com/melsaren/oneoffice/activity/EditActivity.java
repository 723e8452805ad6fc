/*
 * Edits the note of one question page and hands the result back through EventBus rather than an
 * activity result. onCreate reads the extras, fills the editor, and wires two buttons. Save posts
 * a NoteInfo and closes the page. Back closes without posting, so the page keeps its old note.
 */
package com.melsaren.oneoffice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melsaren.oneoffice.R;
import com.melsaren.oneoffice.base.BaseActivity;
import com.melsaren.oneoffice.mode.NoteInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Note editor for one question page. Extras: "pos" (the page's 1-based position), "note" (the
 * current note, absent when there is none). Saving posts NoteInfo(pos, note); the page with that
 * position writes it to the question.
 */
public class EditActivity extends BaseActivity {
    private EditText etNote;
    /**
     * Stays 0 when the intent has no extras, and is then posted as-is on save.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(this);
        setContentView(R.layout.activity_edit);
        etNote = findViewById(R.id.et_note);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pos = bundle.getInt("pos");
            String note = bundle.getString("note");
            if (note != null) {
                etNote.setText(note);
                // Moves the cursor to the end of the existing note, so typing continues the text.
                // For "abc" the selection goes to 3.
                etNote.setSelection(note.length());
            }
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without posting, so unsaved edits are dropped.
                finishActivityStack();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An emptied note is posted as null, the way a reset clears notes.
                EventBus.getDefault().post(new NoteInfo(pos, etNote.getText().length() == 0 ? null : etNote.getText().toString()));
                // Closes only after posting, so the page's NoteInfo subscriber is reached before
                // this screen goes away.
                finishActivityStack();
            }
        });
    }
}
