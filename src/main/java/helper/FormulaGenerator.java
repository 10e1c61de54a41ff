/*
 * Builds arithmetic questions from a random enabled operation and keeps their numbers in fields
 * that the getters read. generate fills the first three numbers for "a op b = c". generateOneSign
 * marks the second operation as absent, so getQuestion prints one sign. generateTwoSigns runs
 * generate, then stores the second operand in thirdNumber and the final value in fourthNumber. One
 * of these generators must run before the getters.
 */
package helper;

import java.util.ArrayList;
import java.util.Random;

/**
 * 算式生成: "? op ? = r" for the formula game (generate) and equations with one or two missing
 * signs for the signs puzzle (generateOneSign, generateTwoSigns; two signs work left to right).
 * Signs are "+", "−", "×", "÷"; every division comes out exact and no step goes below zero.
 */
public class FormulaGenerator {

    /**
     * Indexes match the operation codes 0 add, 1 subtract, 2 multiply and 3 divide; the escapes
     * are the minus, times and division signs.
     */
    public static final String[] SIGNS = {"+", "\u2212", "\u00d7", "\u00f7"};

    private int addLevel, mulLevel;
    /** 最小的数 */
    private final int minNumber;
    /**
     * setOperations copies into this array, so the caller's array must hold at least four entries
     * and its later changes don't reach here.
     */
    private final Boolean[] operations = {true, true, true, true};
    private final Random random = new Random();
    private int operation, secondOperation;
    private int firstNumber, secondNumber, thirdNumber, fourthNumber;

    public FormulaGenerator(int addLevel, int mulLevel, int minNumber) {
        this.addLevel = addLevel;
        this.mulLevel = mulLevel;
        this.minNumber = minNumber;
    }

    public int getAddLevel() {
        return addLevel;
    }

    public void setAddLevel(int addLevel) {
        this.addLevel = addLevel;
    }

    public void setMulLevel(int mulLevel) {
        this.mulLevel = mulLevel;
    }

    public void setOperations(Boolean[] operations) {
        System.arraycopy(operations, 0, this.operations, 0, 4);
    }

    private int pickOperation() {
        ArrayList<Integer> checked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (operations[i]) checked.add(i);
        }
        return checked.isEmpty() ? 0 : checked.get(random.nextInt(checked.size()));
    }

    private int between(int low, int high) {
        // Inclusive range; when high is not above low it returns low, so between(1, 0) gives 1
        // instead of failing.
        return high <= low ? low : low + random.nextInt(high - low + 1);
    }

    /** Fills a op b = c for the operation and returns c. */
    private int[] make(int op) {
        // maxAdd leaves room above minNumber even when addLevel is small, and maxFactor is never
        // below 3.
        int maxAdd = Math.max(addLevel, minNumber + 1), maxFactor = getMaxFactor();
        int a, b;
        switch (op) {
            case 1:
                a = between(minNumber, maxAdd);
                // b is 1..a-1, so with a = 7 it is 1..6 and the difference stays positive.
                b = between(1, a - 1);
                return new int[]{a, b, a - b};
            case 2:
                a = between(2, maxFactor);
                b = between(2, maxFactor);
                return new int[]{a, b, a * b};
            case 3:
                b = between(2, maxFactor);
                int c = between(2, maxFactor);
                // The dividend is built as b * c, so the division is exact: b 3 and c 5 give {15,
                // 3, 5}.
                return new int[]{b * c, b, c};
            default:
                int sum = between(minNumber, maxAdd);
                // a is 1..sum-1, so both addends are positive whenever sum is at least 2.
                a = between(1, sum - 1);
                return new int[]{a, sum - a, sum};
        }
    }

    /** 填数: "? op ? = result" */
    public void generate() {
        operation = pickOperation();
        int[] f = make(operation);
        firstNumber = f[0];
        secondNumber = f[1];
        thirdNumber = f[2];
    }

    /** "a ? b = c" */
    public void generateOneSign() {
        secondOperation = -1;
        generate();
    }

    /** "(a ? b) ? c = d": the second step works on the first step's value. */
    public void generateTwoSigns() {
        generate();
        // value is the first step's result; at the end, thirdNumber is overwritten with the second
        // operand.
        int value = thirdNumber;
        secondOperation = random.nextInt(4);
        int c;
        if (secondOperation == 0) {
            c = between(1, Math.max(addLevel, minNumber + 1));
            fourthNumber = value + c;
        } else if (secondOperation == 1 && value > 1) {
            c = between(1, value - 1);
            fourthNumber = value - c;
        } else if (secondOperation == 2 || value < 4) {
            secondOperation = 2;
            c = between(2, getMaxFactor());
            fourthNumber = value * c;
        } else {
            ArrayList<Integer> divisors = new ArrayList<>();
            // Collects proper divisors: value 12 gives 2, 3, 4, 6, while a prime such as 7 gives
            // none and falls back to addition.
            for (int d = 2; d < value; d++) {
                if (value % d == 0) divisors.add(d);
            }
            if (divisors.isEmpty()) {
                secondOperation = 0;
                c = between(1, Math.max(addLevel, minNumber + 1));
                fourthNumber = value + c;
            } else {
                c = divisors.get(random.nextInt(divisors.size()));
                fourthNumber = value / c;
            }
        }
        // From here on, thirdNumber holds c, so getResult, getThirdNumber and getAnswer report the
        // second operand.
        thirdNumber = c;
    }

    public String getQuestion() {
        if (secondOperation < 0) {
            return firstNumber + " ? " + secondNumber + " = " + thirdNumber;
        }
        // For example, 3 + 4 followed by × 2 prints "(3 ? 4) ? 2 = 14".
        return "(" + firstNumber + " ? " + secondNumber + ") ? " + thirdNumber + " = " + fourthNumber;
    }

    public String getOperator() {
        return SIGNS[operation];
    }

    public String getFirstSign() {
        return SIGNS[operation];
    }

    public String getSecondSign() {
        return SIGNS[secondOperation];
    }

    public int getResult() {
        return thirdNumber;
    }

    public int getFirstNumber() {
        return firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    public int getThirdNumber() {
        return thirdNumber;
    }

    public int getFourthNumber() {
        return fourthNumber;
    }

    /** 干扰数的上限 (at least 10, so there are always enough of them) */
    public int getMaxNumber() {
        // Addition and subtraction use addLevel, multiplication and division use the factor limit,
        // and the floor of 10 holds even at small levels.
        return Math.max(operation < 2 ? addLevel : getMaxFactor(), 10);
    }

    public int getMaxFactor() {
        // Never below 3, so between(2, maxFactor) always has at least two values to choose from.
        return Math.max(mulLevel, 3);
    }

    /** "a op b = result" */
    public String getAnswer() {
        return firstNumber + " " + getOperator() + " " + secondNumber + " = " + thirdNumber;
    }
}
