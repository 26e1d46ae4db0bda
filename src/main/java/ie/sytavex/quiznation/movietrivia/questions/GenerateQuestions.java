package ie.sytavex.quiznation.movietrivia.questions;

import java.util.ArrayList;

/**
 * Generates the questions of one round.
 */
public class GenerateQuestions {

    private final int round;

    public GenerateQuestions(int round) {
        this.round = round;
    }

    /**
     * The ten questions of the round, in the bank's order.
     */
    public ArrayList<Question> getQuestions() {
        return QuestionBank.getQuestions(round);
    }
}
