/*
 * Builds the equation text and its answer in the constructor. It draws x and a second number a,
 * writes a true equation in which x is one operand, and keeps x as the answer.
 */
package v4;

import java.util.Random;

/**
 * One equation with an unknown x and its whole, non-negative answer. Kind 0 adds or subtracts
 * (numbers up to 99), kind 1 multiplies or divides (factors 2 to 9).
 */
public class EquationGenerator {

    private static final Random random = new Random();

    private final String equation;
    private final int answer;

    public EquationGenerator(int kind) {
        int x;
        int a;
        if (kind == 0) {
            // nextInt(90) + 10 gives 10 to 99, so every term has two digits.
            x = random.nextInt(90) + 10;
            a = random.nextInt(90) + 10;
            switch (random.nextInt(3)) {
                case 0:
                    equation = "x + " + a + " = " + (x + a);
                    break;
                case 1:
                    equation = a + " + x = " + (x + a);
                    break;
                // Reached only for 2, since nextInt(3) gives 0 to 2.
                default:
                    // The sum comes first, so the result stays non-negative. For example, x = 34
                    // and a = 23 give "57 - x = 23".
                    equation = (x + a) + " - x = " + a;
                    break;
            }
        } else {
            // nextInt(8) + 2 gives 2 to 9. Writing the product first keeps division exact; for
            // example, x = 6 and a = 4 give "24 ÷ x = 4".
            x = random.nextInt(8) + 2;
            a = random.nextInt(8) + 2;
            if (random.nextBoolean()) {
                equation = a + " × x = " + (x * a);
            } else {
                equation = (x * a) + " ÷ x = " + a;
            }
        }
        answer = x;
    }

    public String getEquation() {
        return equation;
    }

    public int getAnswer() {
        return answer;
    }
}
