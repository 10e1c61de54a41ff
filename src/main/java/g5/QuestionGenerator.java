/*
 * Generates one arithmetic question and its distractors. initFromIntent sets which operations are
 * on and the number limits. generate then picks an enabled operation at random, builds the
 * expression and answer, and refills the wrong-answer list. The getters read these fields until
 * the next generate.
 */
package g5;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Random;

/**
 * 出题器: one "a op b" question from the operations and levels a game is opened with
 * (operationChecked0..3, addLevel, mulLevel), with at least three wrong answers near the answer.
 */
public class QuestionGenerator {

    /**
     * Index 0 add, 1 subtract, 2 multiply, 3 divide, matching the cases in generate.
     */
    private final boolean[] operations = {true, true, true, true};
    private int addLevel = 20, mulLevel = 9;
    private final Random random = new Random();
    private String expression;
    private int answer;
    private final ArrayList<Integer> wrongAnswers = new ArrayList<>();

    public void initFromIntent(Intent intent) {
        for (int i = 0; i < 4; i++) {
            operations[i] = intent.getBooleanExtra("operationChecked" + i, true);
        }
        // Both limits are raised to at least 3, so every nextInt(level - 1) in generate gets a
        // positive bound.
        addLevel = Math.max(intent.getIntExtra("addLevel", 20), 3);
        mulLevel = Math.max(intent.getIntExtra("mulLevel", 9), 3);
    }

    public void generate() {
        ArrayList<Integer> checked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (operations[i]) checked.add(i);
        }
        // With every operation switched off, addition is used.
        int operation = checked.isEmpty() ? 0 : checked.get(random.nextInt(checked.size()));
        int a, b;
        switch (operation) {
            case 1: // 减法
                // a is 2..addLevel and b is 1..a-1, so the difference is at least 1; with addLevel
                // 20, a can reach 20.
                a = random.nextInt(addLevel - 1) + 2;
                b = random.nextInt(a - 1) + 1;
                answer = a - b;
                expression = a + " − " + b;
                break;
            case 2: // 乘法
                a = random.nextInt(mulLevel - 1) + 2;
                b = random.nextInt(mulLevel - 1) + 2;
                answer = a * b;
                expression = a + " × " + b;
                break;
            case 3: // 除法
                // The division is built from its quotient, so it is always exact: answer 3 and b 4
                // give "12 ÷ 4".
                answer = random.nextInt(mulLevel - 1) + 2;
                b = random.nextInt(mulLevel - 1) + 2;
                expression = answer * b + " ÷ " + b;
                break;
            default: // 加法
                // sum is 2..addLevel and a is 1..sum-1, so both addends are at least 1.
                int sum = random.nextInt(addLevel - 1) + 2;
                a = random.nextInt(sum - 1) + 1;
                answer = sum;
                expression = a + " + " + (sum - a);
        }
        wrongAnswers.clear();
        // Alternates above and below the answer, skipping values that are not positive, until
        // there are four: answer 5 gives 6, 4, 7, 3, and answer 1 gives 2, 3, 4, 5.
        for (int d = 1; wrongAnswers.size() < 4; d++) {
            wrongAnswers.add(answer + d);
            if (answer - d > 0 && wrongAnswers.size() < 4) wrongAnswers.add(answer - d);
        }
    }

    /** "a op b = ?" */
    public String getQuestion() {
        return expression + " = ?";
    }

    /** "a op b" */
    public String getExpression() {
        return expression;
    }

    public int getAnswer() {
        return answer;
    }

    /**
     * Returns the live list, which the next generate clears and refills.
     */
    public ArrayList<Integer> getWrongAnswers() {
        return wrongAnswers;
    }

    /**
     * The same list as getWrongAnswers; it does not include the correct answer.
     */
    public ArrayList<Integer> getOptions() {
        return wrongAnswers;
    }
}
