/*
 * Tests the text input screen in both launch forms: with a title and a letter limit, and without
 * them. Each case starts the screen via its startActivity helper from a host, builds it from the
 * captured Intent, types into the field, and checks the text returned in the result Intent.
 */
package com.landalia.pluginmain.inputpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InputContentPageActivityTest extends AppTest {

    /**
     * Takes the launch call as a Consumer, so both startActivity overloads share the
     * host-and-capture steps.
     */
    private static InputContentPageActivity open(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return Robolectric.buildActivity(InputContentPageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void titleCounterLimitAndOkReturnTheText() {
        // The title argument is shown in left_txt, and the last argument sets a limit of 5 letters
        // that both the counter and the field follow.
        InputContentPageActivity activity = open(host -> InputContentPageActivity.startActivity(host, 7, "昵称", 5));
        assertEquals("昵称", ((TextView) activity.findViewById(R.id.left_txt)).getText().toString());
        TextView counter = activity.findViewById(R.id.txt_letter_counter);
        // The counter reads remaining over limit: 5/5 while the field is empty, 0/5 once it is
        // full.
        assertEquals("5/5", counter.getText().toString());
        EditText input = activity.findViewById(R.id.edt_input_content);
        // The limit cuts eight letters down to the first five, leaving none to spare.
        input.setText("abcdefgh");
        assertEquals("abcde", input.getText().toString());
        assertEquals("0/5", counter.getText().toString());

        // OK finishes the screen with RESULT_OK and the trimmed text under
        // EXTRA_INTENT_RESULT_INPUT_CONTENT.
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("abcde", shadowOf(activity).getResultIntent()
                .getStringExtra(InputContentPageActivity.EXTRA_INTENT_RESULT_INPUT_CONTENT));
    }

    @Test
    public void withoutLimitTheCounterIsHiddenAndBackAlsoReturnsTheText() {
        // Without a limit, the counter is hidden and a long text is kept whole.
        InputContentPageActivity activity = open(host -> InputContentPageActivity.startActivity(host, 7));
        assertEquals(View.GONE, activity.findViewById(R.id.txt_letter_counter).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_input_content)).setText("一段很长很长的文字");
        // Leaving through the left button also sets the result Intent with the typed text.
        activity.findViewById(R.id.left_btn).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("一段很长很长的文字", result.getStringExtra(InputContentPageActivity.EXTRA_INTENT_RESULT_INPUT_CONTENT));
    }
}
