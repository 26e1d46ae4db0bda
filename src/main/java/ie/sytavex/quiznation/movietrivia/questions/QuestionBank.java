/*
 * Supplies the fixed content of a movie trivia game: ten rounds of ten questions each, plus four
 * pools of candidate answers. getQuestions picks a round with an if-else chain on the round number
 * and builds each question through QuestionUtility.makeBaseQuestions. It passes the question text,
 * the correct answer, the round number and a one-letter tag. getPossibleAnswers returns one of
 * four name lists chosen by an integer type, and the data keeps tags and pools aligned: every
 * answer tagged "a" is spelled exactly as a title in pool 0, "b" as a name in pool 1, "c" in pool
 * 2 and "d" in pool 3. No state is cached or shared, since each call builds new lists, so the two
 * methods can be called in any order and any number of times.
 */
package ie.sytavex.quiznation.movietrivia.questions;

import java.util.ArrayList;

/**
 * Holds no fields; both methods are static and rebuild their lists from literals on every call, so
 * there is nothing to initialise first.
 */
public class QuestionBank {


    /**
     * Returns the pool of answers for one kind of question. type 0 is film titles (83 entries), 1
     * is actors of both sexes (20), 2 is actresses (18) and 3 is male actors (21). Any other
     * value, negative ones included, gives back an empty list rather than null or an exception.
     */
    public static ArrayList<String> getPossibleAnswers(int type) {
        // A new list is made on every call, so a caller can shuffle, trim or add to the result
        // without changing what the next call returns. If no branch below matches, this same empty
        // list is what comes back.
        ArrayList<String> list = new ArrayList<String>();

        // The four checks are separate if statements rather than an else-if chain. Because each
        // compares type against a different constant, at most one of them can be true, so only one
        // pool (or none) is ever filled into the list.
        if (type == 0) {

            //Winner Type Gen
            list.add("Rebecca");
            // Each title that answers a question tagged "a" in rounds 1, 2, 3, 5, 8 and 10 appears
            // in this block with the same spelling. For example, round 1's answer "The Lord of the
            // Rings" matches the entry further down. Titles such as "Rebecca" and "How Green Was
            // My Valley" answer no question in this class and occur only here.
            list.add("How Green Was My Valley");
            list.add("Mrs. Miniver");
            list.add("Casablanca");
            list.add("Going My Way");
            list.add("National Velvet");
            list.add("It's a Wonderful Life");
            list.add("Gentleman's Agreement");
            list.add("The Treasure of the Sierra Madre");
            list.add("A Letter to Three Wives");
            list.add("All About Eve");
            list.add("A Place in the Sun");
            list.add("The Quiet Man");
            list.add("From Here to Eternity");
            list.add("On the Waterfront");
            list.add("Marty");
            list.add("Giant");
            list.add("The Bridge on the River Kwai");
            list.add("Gigi");
            list.add("Ben-Hur");
            list.add("The Apartment");
            list.add("West Side Story");
            list.add("Lawrence of Arabia");
            list.add("Tom Jones");
            list.add("My Fair Lady");
            list.add("The Sound of Music");
            list.add("A Man for All Seasons");
            list.add("The Graduate");
            list.add("Oliver!");
            list.add("Midnight Cowboy");
            list.add("Patton");
            list.add("The French Connection");
            list.add("Cabaret");
            list.add("The Sting");
            list.add("The Godfather Part II");
            list.add("One Flew Over the Cuckoo's Nest");
            list.add("Rocky");
            list.add("Annie Hall");
            list.add("The Deer Hunter");
            list.add("Kramer vs. Kramer");
            list.add("Ordinary People");
            list.add("Reds");
            list.add("Gandhi");
            list.add("Terms of Endearment");
            list.add("Amadeus");
            list.add("Out of Africa");
            list.add("Platoon");
            list.add("The Last Emperor");
            list.add("Rain Man");
            list.add("Born on the Fourth of July");
            list.add("Dances with Wolves");
            list.add("The Silence of the Lambs");
            list.add("Unforgiven");
            list.add("Schindler's List");
            list.add("Forrest Gump");
            list.add("Braveheart");
            list.add("The English Patient");
            list.add("Saving Private Ryan");
            list.add("American Beauty");
            list.add("Traffic");
            list.add("A Beautiful Mind");
            list.add("The Pianist");
            list.add("The Lord of the Rings");
            list.add("Million Dollar Baby");
            list.add("Brokeback Mountain");
            list.add("The Departed");
            list.add("No Country for Old Men");
            list.add("Slumdog Millionaire");
            list.add("The Hurt Locker");
            list.add("The King's Speech");
            list.add("The Artist");
            list.add("Life of Pi");
            list.add("Gravity");
            list.add("Birdman");
            list.add("The Revenant");
            // Every title from here to the end of this block is an answer in round 10. Each title
            // is listed only once even where it answers two questions: "Titanic" also answers
            // round 2, and round 10's "All About Eve" and "The Silence of the Lambs" were already
            // added above. Adding a second copy would put a duplicate entry into the pool.
            list.add("Titanic");
            list.add("Beauty and the Beast");
            list.add("Waltz with Bashir");
            list.add("The Grand Budapest Hotel");
            list.add("Once");
            list.add("Frozen");
            list.add("The Hateful Eight");
            list.add("Mad Max: Fury Road");

        }
        // These 20 names are exactly the answers of rounds 4 and 7, the two rounds tagged "b",
        // with ten answers per round. Each name here also reappears in exactly one other pool: the
        // 9 women in type 2 and the 11 men in type 3, which is why this pool mixes both.
        if (type == 1) {

            //Actor
            list.add("Julia Ormond");
            list.add("Morgan Freeman");
            list.add("Hilary Swank");
            list.add("Scarlett Johansson");
            list.add("Aaron Eckhart");
            list.add("Nicolas Cage");
            list.add("Melissa McCarthy");
            list.add("Julianne Moore");
            list.add("Queen Latifah");
            list.add("Cillian Murphy");
            list.add("Tom Hanks");
            list.add("Sally Field");
            list.add("Daniel Day-Lewis");
            list.add("Jim Carrey");
            list.add("Bing Crosby");
            list.add("Ben Affleck");
            list.add("Cameron Diaz");
            list.add("Julia Roberts");
            list.add("Brad Pitt");
            list.add("Edward Norton");
        }
        // Pool 2 is built in two parts. The first nine names are the women from pool 1, in the
        // same order. The last nine, from Judy Holliday on, are round 6 answers. Round 6 has ten
        // answers, but its "Hilary Swank" is already among the first nine, so the total is 9 + 9 =
        // 18 rather than 19.
        if (type == 2) {

            //FemaleActor
            list.add("Julia Ormond");
            list.add("Hilary Swank");
            list.add("Scarlett Johansson");
            list.add("Melissa McCarthy");
            list.add("Julianne Moore");
            list.add("Queen Latifah");
            list.add("Sally Field");
            list.add("Cameron Diaz");
            list.add("Julia Roberts");
            // From here to the end of the block, the names follow the order of round 6's
            // questions, skipping Hilary Swank, who is listed above.
            list.add("Judy Holliday");
            list.add("Anne Bancroft");
            list.add("Julie Andrews");
            list.add("Liza Minnelli");
            list.add("Geraldine Page");
            list.add("Gwyneth Paltrow");
            list.add("Helen Mirren");
            list.add("Cate Blanchett");
            list.add("Brie Larson");


        }
        // Pool 3 also has two parts. The first 11 names are the men from pool 1, kept in their
        // relative order. The remaining 10 are the round 9 answers, which gives 11 + 10 = 21
        // entries.
        if (type == 3) {

            //MaleActor
            list.add("Morgan Freeman");
            list.add("Aaron Eckhart");
            list.add("Nicolas Cage");
            list.add("Cillian Murphy");
            list.add("Tom Hanks");
            list.add("Daniel Day-Lewis");
            list.add("Jim Carrey");
            list.add("Bing Crosby");
            list.add("Ben Affleck");
            list.add("Brad Pitt");
            list.add("Edward Norton");
            // From here on, each name is the answer to one round 9 question, in the same order as
            // that round's questions.
            list.add("Humphrey Bogart");
            list.add("Gregory Peck");
            list.add("Rex Harrison");
            list.add("Marlon Brando");
            list.add("William Hurt");
            list.add("Roberto Benigni");
            list.add("Kevin Spacey");
            list.add("Forest Whitaker");
            list.add("Matthew McConaughey");
            list.add("Eddie Redmayne");
        }


        // Returns the list created at the top, which holds either one pool or nothing. Callers get
        // an empty list, not null, for an unknown type.
        return list;
    }

    /**
     * Builds the ten questions for a round, numbered 1 to 10. For any other value, including 0 and
     * negatives, it returns an empty list. The list keeps insertion order, so index 0 is always
     * the first question written for that round. Each round's questions share one tag. Rounds 1,
     * 2, 3, 5, 8 and 10 use "a" with film-title answers, rounds 4 and 7 use "b", round 6 uses "c",
     * and round 9 uses "d", matching the answer pools 0 to 3 described above.
     */
    public static ArrayList<Question> getQuestions(int round) {
        // A fresh list is created per call, so changes a caller makes to one round's questions do
        // not carry into a later call for the same round.
        ArrayList<Question> questions = new ArrayList<Question>();

        // Unlike getPossibleAnswers, this is an else-if chain, so once a round matches, the later
        // comparisons are skipped. A round above 10 falls through every branch and leaves the list
        // empty.
        if (round == 1) {

            // Each question passes four values. The first is the text, joined with + from constant
            // literals, so the compiler folds it into a single string. The second is the correct
            // answer, which equals an entry of pool 0. The third repeats the round number this
            // branch tests. The fourth is the tag "a" used by every film-title round.
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2000, stars Michael Douglas and Benicio Del Toro ?", "Traffic", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2001, stars Russell Crowe and Jennifer Connelly?", "A Beautiful Mind", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2003, stars Elijah Wood and Sean Astin?", "The Lord of the Rings", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2002, stars Adrien Brody and Emilia Fox?", "The Pianist", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2004, stars Hilary Swank and Clint Eastwood?", "Million Dollar Baby", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2005, stars Jake Gyllenhaal and Heath Ledger?", "Brokeback Mountain", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2006, stars Leonardo DiCaprio and Matt Damon?", "The Departed", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2007, stars Tommy Lee Jones and Javier Bardem?", "No Country for Old Men", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2008, stars Dev Patel and Freida Pinto?", "Slumdog Millionaire", 1, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which Oscar winning film," +
                    " made in 2009, stars Jeremy Renner and Anthony Mackie?", "The Hurt Locker", 1, "a"));


        } else if (round == 2) {

            // Round 2 asks for Best Director winners by year, one question per year from 1990 to
            // 1999 in order. Its "Titanic" answer reappears in round 10, so that title answers two
            // separate questions.
            questions.add(QuestionUtility.makeBaseQuestions("For which 1990 film did director " +
                    "Kevin Costner win best Director?", "Dances with Wolves", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1991 film did director " +
                    "Jonathan Demme win best Director?", "The Silence of the Lambs", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1992 film did director " +
                    "Clint Eastwood win best Director?", "Unforgiven", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1993 film did director " +
                    "Steven Spielberg win best Director?", "Schindler's List", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1994 film did director Robert " +
                    "Zemeckis win best Director?", "Forrest Gump", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1995 film did director Mel " +
                    "Gibson win best Director?", "Braveheart", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1996 film did director Anthony" +
                    " Minghella win best Director?", "The English Patient", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1997 film did director James " +
                    "Cameron win best Director?", "Titanic", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1998 film did director Steven" +
                    " Spielberg win best Director?", "Saving Private Ryan", 2, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1999 film did director Sam " +
                    "Mendes win best Director?", "American Beauty", 2, "a"));


        } else if (round == 3) {

            // Round 3 follows the same pattern and tag as round 2, covering 1980 to 1989 in year
            // order. Oliver Stone appears in two questions (1986 and 1989) with different answers,
            // so the director name alone does not identify the answer.
            questions.add(QuestionUtility.makeBaseQuestions("For which 1980 film did director " +
                    "Robert Redford win best Director?", "Ordinary People", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1981 film did director " +
                    "Warren Beatty win best Director?", "Reds", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1982 film did director " +
                    "Richard Attenborough win best Director?", "Gandhi", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1983 film did director James " +
                    "L. Brooks win best Director?", "Terms of Endearment", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1984 film did director Milos " +
                    "Forman win best Director?", "Amadeus", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1985 film did director Sydney " +
                    "Pollack win best Director?", "Out of Africa", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1986 film did director Oliver" +
                    " Stone win best Director?", "Platoon", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1987 film did director " +
                    "Bernardo Bertolucci win best Director?", "The Last Emperor", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1988 film did director " +
                    "Barry Levinson win best Director?", "Rain Man", 3, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1989 film did director Oliver " +
                    "Stone win best Director?", "Born on the Fourth of July", 3, "a"));


        } else if (round == 4) {

            // Round 4 is the first "b" round. Its answers mix men and women (for example "Tom
            // Hanks" and "Sally Field"), which fits the mixed pool 1. Together with round 7, it
            // uses each of pool 1's 20 names exactly once.
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Joe Versus the Volcano" +
                    " and Forrest Gump?", "Tom Hanks", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Punchline, Lincoln " +
                    "and Forrest Gump?", "Sally Field", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Lincoln and My Left " +
                    "Foot?", "Daniel Day-Lewis", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in The Number 23 and" +
                    " The Mask?", "Jim Carrey", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in White Christmas " +
                    "and Going My Way?", "Bing Crosby", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Argo and Good Will " +
                    "Hunting?", "Ben Affleck", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Bad Teacher and Shrek?",
                    "Cameron Diaz", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Eat Pray Love and " +
                    "Mystic Pizza?", "Julia Roberts", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in 12 Years a Slave and " +
                    "Ocean's Twelve ?", "Brad Pitt", 4, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Fight Club and Primal Fear ?",
                    "Edward Norton", 4, "b"));

        } else if (round == 5) {

            // Round 5 covers Best Director winners from 1970 to 1979 in year order, again tagged
            // "a", with every answer present in pool 0.
            questions.add(QuestionUtility.makeBaseQuestions("For which 1970 film did director " +
                    "Franklin J. Schaffner win best Director?", "Patton", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1971 film did director " +
                    "William Friedkin win best Director?", "The French Connection", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1972 film did director Bob " +
                    "Fosse win best Director?", "Cabaret", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1973 film did director George " +
                    "Roy Hill win best Director?", "The Sting", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1974 film did director Francis " +
                    "Ford Coppola win best Director?", "The Godfather Part II", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1975 film did director Miloš " +
                    "Forman win best Director?", "One Flew Over the Cuckoo's Nest", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1976 film did director John G. " +
                    "Avildsen win best Director?", "Rocky", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1977 film did director Woody " +
                    "Allen win best Director?", "Annie Hall", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1978 film did director Michael" +
                    " Cimino win best Director?", "The Deer Hunter", 5, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1979 film did director Robert" +
                    " Benton win best Director?", "Kramer vs. Kramer", 5, "a"));


        } else if (round == 6) {

            // Round 6 is the only round tagged "c". All ten answers are names from pool 2, and
            // each question text here is a single literal rather than a concatenation.
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1950 for Born Yesterday?", "Judy Holliday", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1962 for The Miracle Worker?", "Anne Bancroft", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1964 for the film Mary Poppins?", "Julie Andrews", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1972 for Cabaret?", "Liza Minnelli", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1985 for The Trip to Bountiful?", "Geraldine Page", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1998 for Shakespeare in Love?", "Gwyneth Paltrow", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 1999 for the film Boys Don't Cry?", "Hilary Swank", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 2006 for The Queen?", "Helen Mirren", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 2013 for the film Blue Jasmine?", "Cate Blanchett", 6, "c"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actress in 2015 for Room?", "Brie Larson", 6, "c"));

        } else if (round == 7) {

            // Round 7 uses the other ten names of pool 1, again tagged "b". Its first ten answers,
            // Julia Ormond to Cillian Murphy, appear in pool 1 in this same order.
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Sabrina and My " +
                    "Week with Marilyn ?", "Julia Ormond", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Lucky Number Slevin" +
                    " and Along Came a Spider ?", "Morgan Freeman", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Million Dollar Baby " +
                    "and P.S. I Love You?", "Hilary Swank", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in The Black Dahlia and " +
                    "Ghost World ?", "Scarlett Johansson", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in The Black Dahlia and " +
                    "The Dark Knight?", "Aaron Eckhart", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in The Wicker Man and " +
                    "City of Angels ?", "Nicolas Cage", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Ghostbusters(2016) " +
                    "and Bridesmaids?", "Melissa McCarthy", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in The Forgotten and " +
                    "Far from Heaven?", "Julianne Moore", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in Last Holiday and " +
                    "Valentine's Day?", "Queen Latifah", 7, "b"));
            questions.add(QuestionUtility.makeBaseQuestions("Which actor starred in The Dark Knight Rises " +
                    "and Red Eye?", "Cillian Murphy", 7, "b"));


        } else if (round == 8) {

            // Round 8 covers the 1950s Best Director winners in year order. George Stevens appears
            // twice (1951 and 1956) with different answers, so each question relies on its year to
            // be unambiguous.
            questions.add(QuestionUtility.makeBaseQuestions("For which 1950 film did director Joseph L. " +
                    "Mankiewicz win best Director?", "All About Eve", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1951 film did director George Stevens" +
                    " win best Director?", "A Place in the Sun", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1952 film did director John Ford win" +
                    " best Director?", "The Quiet Man", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1953 film did director Fred Zinnemann" +
                    " win best Director?", "From Here to Eternity", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1954 film did director Elia Kazan " +
                    "win best Director?", "On the Waterfront", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1955 film did director Delbert Mann" +
                    " win best Director?", "Marty", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1956 film did director George Stevens" +
                    " win best Director?", "Giant", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1957 film did director David Lean" +
                    " win best Director?", "The Bridge on the River Kwai", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1958 film did director Vincente " +
                    "Minnelli win best Director?", "Gigi", 8, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("For which 1959 film did director " +
                    "William Wyler win best Director?", "Ben-Hur", 8, "a"));

        } else if (round == 9) {

            // Round 9 is the only round tagged "d". Its ten answers make up the last ten entries
            // of pool 3, in the same order as the questions.
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1950 " +
                    "for  The African Queen?", "Humphrey Bogart", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1962 " +
                    "for To Kill a Mockingbird?", "Gregory Peck", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1964 " +
                    "for the film My Fair Lady?", "Rex Harrison", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1972 " +
                    "for The Godfather?", "Marlon Brando", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1985 " +
                    "for Kiss of the Spider Woman?", "William Hurt", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1998 " +
                    "for the film Life Is Beautiful", "Roberto Benigni", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 1999 " +
                    "for the film American Beauty?", "Kevin Spacey", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 2006 " +
                    "for The Last King of Scotland?", "Forest Whitaker", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 2013 " +
                    "for the film Dallas Buyers Club?", "Matthew McConaughey", 9, "d"));
            questions.add(QuestionUtility.makeBaseQuestions("Who won the Oscar for Best Actor in 2014 " +
                    "for The Theory of Everything?", "Eddie Redmayne", 9, "d"));

        } else if (round == 10) {

            // Round 10 mixes award topics but stays with the "a" tag and film-title answers. Three
            // of its answers also answer earlier rounds: "Titanic" (round 2), "All About Eve"
            // (round 8) and "The Silence of the Lambs" (round 2). Each of these is still a single
            // entry in pool 0.
            questions.add(QuestionUtility.makeBaseQuestions("Which film got the most Acadamy Awards?",
                    "Titanic", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which 1950s film ties in first place for most" +
                    " Acadamy Award Nominations?", "All About Eve", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which 1990s film won the Big 5 Acadamy Awards?",
                    "The Silence of the Lambs", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which film was the first animated film to " +
                    "be nominated for Best Picture?", "Beauty and the Beast", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which was the first animated film to be " +
                    "nominated for Best Foreign Language Film?", "Waltz with Bashir", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which film won the Oscar for Best Production " +
                    "Design in 2015?", "Mad Max: Fury Road", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which film won the Oscar for Best Musical Score" +
                    " in 2015?", "The Hateful Eight", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which film won the Oscar for Best Original Song" +
                    " in 2013?", "Frozen", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which film won the Oscar for Best Original Song" +
                    " in 2007?", "Once", 10, "a"));
            questions.add(QuestionUtility.makeBaseQuestions("Which film won the Oscar for Best Musical Score" +
                    " in 2014?", "The Grand Budapest Hotel", 10, "a"));
        }

        // Returns either the ten questions of the matched round or the empty list created at the
        // top. The method never returns null.
        return questions;
    }
}
