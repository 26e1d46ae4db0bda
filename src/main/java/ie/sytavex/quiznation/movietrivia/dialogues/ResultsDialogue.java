package ie.sytavex.quiznation.movietrivia.dialogues;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells the player, after a round, of a new best score, an unlocked level and a new achievement.
 */
public class ResultsDialogue extends DialogFragment {

    /**
     * Kept as the fragment's arguments, so a dialogue restored after a rotation still has them.
     */
    public void setMessages(String newBestScore, String unlockedLevel, String achievement) {
        Bundle messages = new Bundle();
        messages.putStringArray("messages", new String[]{newBestScore, unlockedLevel, achievement});
        setArguments(messages);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the messages that are set are shown, one to a line.
        StringBuilder message = new StringBuilder();
        for (String next : getArguments().getStringArray("messages")) {
            if (next != null && next.length() > 0) {
                if (message.length() > 0) {
                    message.append("\n");
                }
                message.append(next);
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
