package ie.sytavex.quiznation.movietrivia.questions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Builds questions from the answer pools in QuestionBank.
 */
public class QuestionUtility {

    private static final String[] ANSWER_SLOTS = {"A", "B", "C", "D"};

    /**
     * The kind letters in the order of QuestionBank.getPossibleAnswers' types: "a" film titles is
     * type 0, "b" actors of either sex 1, "c" actresses 2 and "d" actors 3.
     */
    private static final String KINDS = "abcd";

    private static final Random random = new Random();

    /**
     * Puts the answer into a random slot and fills the other three with different wrong answers
     * drawn at random from the pool of its kind.
     */
    public static Question makeBaseQuestions(String question, String answer, int round, String kind) {
        ArrayList<String> possibleAnswers = QuestionBank.getPossibleAnswers(KINDS.indexOf(kind));
        Collections.shuffle(possibleAnswers, random);

        ArrayList<String> answers = new ArrayList<String>();
        for (String possibleAnswer : possibleAnswers) {
            if (answers.size() == 3) {
                break;
            }
            if (!possibleAnswer.equals(answer)) {
                answers.add(possibleAnswer);
            }
        }

        int slot = random.nextInt(4);
        answers.add(slot, answer);

        return new Question(question, answers.get(0), answers.get(1), answers.get(2), answers.get(3), ANSWER_SLOTS[slot]);
    }
}
