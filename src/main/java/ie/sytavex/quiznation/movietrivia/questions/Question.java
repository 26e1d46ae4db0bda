package ie.sytavex.quiznation.movietrivia.questions;

/**
 * One multiple-choice question: its text, the four answers in slots a to d, and the slot of the
 * right answer.
 */
public class Question {

    public String question;
    public String a;
    public String b;
    public String c;
    public String d;

    /**
     * One of the literal constants "A", "B", "C" or "D"; callers compare it with ==.
     */
    private final String answerSlot;

    public Question(String question, String a, String b, String c, String d, String answerSlot) {
        this.question = question;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.answerSlot = answerSlot;
    }

    public String getAnswerSlot() {
        return answerSlot;
    }
}
