/*
 * Builds each round's questions 20 times over and checks every question against its round's answer
 * pool. The right answer and the three wrong ones must all come from the pool, and the four
 * answers must all differ from each other.
 */
package ie.sytavex.quiznation.movietrivia.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class QuestionsTest {

    /** The pool of wrong answers each round draws from, as QuestionBank tags its questions. */
    private static final int[] KIND_OF_ROUND = {0, 0, 0, 1, 0, 2, 1, 0, 3, 0};

    @Test
    public void everyQuestionHasItsAnswerAndThreeDifferentWrongOnesOfItsKind() {
        for (int attempt = 0; attempt < 20; attempt++) {
            for (int round = 1; round <= 10; round++) {
                ArrayList<Question> questions = new GenerateQuestions(round).getQuestions();
                assertEquals(10, questions.size());
                List<String> pool = QuestionBank.getPossibleAnswers(KIND_OF_ROUND[round - 1]);
                for (Question question : questions) {
                    List<String> answers = Arrays.asList(question.a, question.b, question.c, question.d);
                    // Turns the slot letter into an index into a to d. A letter outside A to D
                    // gives -1, and get then throws.
                    int slot = Arrays.asList("A", "B", "C", "D").indexOf(question.getAnswerSlot());
                    String right = answers.get(slot);
                    assertTrue(right, pool.contains(right));
                    HashSet<String> wrong = new HashSet<>();
                    for (int i = 0; i < 4; i++) {
                        if (i != slot) {
                            assertTrue(answers.get(i), pool.contains(answers.get(i)));
                            assertFalse(question.question, answers.get(i).equals(right));
                            wrong.add(answers.get(i));
                        }
                    }
                    // Each wrong answer already differs from the right one, so a set of size 3
                    // means the wrong answers also differ from each other.
                    assertEquals(3, wrong.size());
                }
            }
        }
    }
}
