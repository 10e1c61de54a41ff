/*
 * Runs an interactive sudoku screen, with a 6x6 grid for level 0 and a 9x9 grid for every other
 * level. onCreate binds the views, builds the grid and the digit keyboard, and then either
 * restores a saved game from per-level SharedPreferences or loads a fresh puzzle on a worker
 * thread that hands the work back to the main thread. Digit entry, note toggling, erasing and
 * hints all act on the currently selected cell. Each of these edits first pushes a snapshot onto
 * the undo stack and then keeps digitCounts and the keyboard in step. A win is detected by
 * comparing every cell against the flat solution list, and the game state is written back to the
 * preferences in onStop.
 */
package com.renriren.studymath.biz.sudoku

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zentalor.base.BaseFullScreenActivity
import com.renriren.studymath.R
import com.renriren.studymath.biz.exercises.ExerciseCompleteActivity
import sound.SoundPlayer
import j5.SafeClickListener
import puzzle.SudokuPuzzleLoader
import puzzle.SudokuSnapshot
import g5.DisplayHelper
import ads2.RewardAdManager2
import java.util.ArrayList
import java.util.concurrent.Executors
import org.json.JSONException

open class SudokuActivity : BaseFullScreenActivity() {

    /**
     * The constants are declared in the same order as the resources in sounds, and callers pass
     * ordinal to the player, so the two lists must be reordered together.
     */
    enum class SID { MUSIC, TAP, HINT, SLIDE_BACK, TRUE, FALSE, DIGIT, TAP_DELETE }

    private lateinit var sudokuTable: SudokuTable
    /**
     * Holds the cell that was tapped last, or null before the first tap. Only the cell click
     * listener reassigns it, so it still points at the same cell after an undo or a restart.
     */
    private var selectedView: NumberView? = null

    private lateinit var eraseButton: LinearLayout
    private lateinit var exitButton: ImageView
    private lateinit var helpButton: Button
    private lateinit var hintButton: LinearLayout
    private lateinit var notesButton: LinearLayout
    private lateinit var restartButton: ImageButton
    private lateinit var undoButton: LinearLayout
    private lateinit var hintCountText: TextView
    private lateinit var keyboard: LinearLayout
    private lateinit var mainLayout: LinearLayout

    /**
     * Stores the solution row by row, with index r * size + c. For example, row 2, column 3 of a
     * 9x9 grid is at index 21. It is filled either by the loader or by restoreState, and saveState
     * checks whether it has been initialized.
     */
    private lateinit var solution: ArrayList<Int>
    /**
     * Entry d - 1 counts how many cells currently show digit d. recountDigits rebuilds it from the
     * grid, and input, erase and hint adjust it one step at a time.
     */
    private lateinit var digitCounts: Array<Int>
    private var level: Int = 0
    /**
     * Set by completeGame so that the next saveState clears the saved flag instead of writing the
     * finished grid.
     */
    private var finished = false
    /**
     * Starts as true so that no input is accepted until a puzzle has been loaded or restored. It
     * is set to true again when the player wins.
     */
    private var locked = true
    private var notesMode = false
    /**
     * Holds the grid edge length, which is also the highest digit. onCreate changes it to 6 for
     * level 0 before any view is built.
     */
    private var size = 9
    /**
     * Used only to delay finishGame after a win.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    var soundPlayer: SoundPlayer? = null
    var sounds: Array<Int> = arrayOf(R.raw.theme_2, R.raw.tap_standart, R.raw.tap_hint, R.raw.slide_back,
        R.raw.answer_true, R.raw.answer_false, R.raw.digit_enter, R.raw.tap_delete)

    /**
     * Shown once in onCreate. It also grants bonus hints through a callback in onHintClick.
     */
    private lateinit var rewardHelper: RewardAdManager2

    /** Текущее количество доступных подсказок */
    private var hintCount = 3

    /**
     * Общий обработчик нажатия для всех ячеек таблицы.
     * Выделяет строку, колонку и блок выбранной ячейки.
     */
    private val cellClickListener = object : SafeClickListener(this@SudokuActivity) {
        // The order matters here: old highlights are reset first, then the row, column and box are
        // marked. The tapped cell is given state 1 last, so it is not overwritten by the box
        // highlight. Cells that hold the same value are highlighted as well.
        override fun onSafeClick(v: View) {
            soundPlayer?.play(SID.TAP.ordinal)
            val num = v as NumberView
            sudokuTable.resetStates()
            sudokuTable.highlightCross(num.i, num.j)
            sudokuTable.highlightBox(num.i, num.j)
            num.setState(1)
            selectedView = num
            sudokuTable.highlightValue(num.value)
        }
    }

    /**
     * bindViews must run before setupViews, and setupViews must create sudokuTable before
     * restoreState or loadPuzzleAsync writes into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sudoku)
        bindViews()
        rewardHelper = RewardAdManager2(this)
        rewardHelper.show()

        soundPlayer = SoundPlayer(this, sounds)

        // If the extra is missing, level defaults to 0, which selects the 6x6 grid.
        level = intent.getIntExtra("level", 0)
        if (level == 0) {
            size = 6
        }
        setupViews()
        // Each level keeps its own preferences file, so a saved 6x6 game and a saved 9x9 game do
        // not overwrite each other.
        val settings = getSharedPreferences("SUDOKU_GAME_STATE_$level", 0)
        val saved = settings.getBoolean("saved", false)
        if (saved) {
            restoreState()
        } else {
            loadPuzzleAsync()
        }
    }

    /**
     * Создаёт таблицу Sudoku, клавиатуру и подключает
     * обработчики всех кнопок интерфейса.
     */
    private fun setupViews() {

        // размеры экрана
        val displayHelper = DisplayHelper()
        val outMetrics = displayHelper.getDisplayMetrics(this)

        // размер поля
        val padding = resources.getDimensionPixelSize(R.dimen.size_5) * 2
        val viewWidth = outMetrics.widthPixels - padding
        // The available height excludes the padding and two fixed dimensions that are reserved for
        // the controls around the grid.
        val viewHeight = outMetrics.heightPixels - padding -
                resources.getDimensionPixelSize(R.dimen.size_192) -
                resources.getDimensionPixelSize(R.dimen.size_24)
        // The grid is square, with the smaller of the two sides as its edge. For example, a width
        // of 1070 px and a height of 1500 px give a table of 1070 px.
        var tableSize = viewWidth
        if (viewWidth > viewHeight) {
            tableSize = viewHeight
        }

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        sudokuTable = SudokuTable(this, tableSize, size)
        // The table is inserted at child index 1, so it sits after the first child that the layout
        // file already places in mainLayout.
        mainLayout.addView(sudokuTable, 1, layoutParams)
        sudokuTable.setTableListener(cellClickListener)

        notesButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                toggleNotes()
            }
        })

        eraseButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                eraseSelected()
            }
        })

        hintButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                onHintClick()
            }
        })

        exitButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                onExitClick()
            }
        })

        val contrastColor = ContextCompat.getColor(this, R.color.blue)
        // Key width always divides by 9, even on the 6x6 grid. For example, a viewWidth of 1080
        // gives keys that are 120 px wide and 180 px tall, with a text size of 100 px.
        val cellSize = viewWidth / 9
        val fontSize = cellSize * 2.5f / 3.0f
        for (num in 1..size) {
            val button = Button(this)
            button.text = "$num"
            button.setTextColor(contrastColor)
            button.setBackgroundResource(R.drawable.btn_rectangle_transparent)
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            button.gravity = Gravity.CENTER
            button.setPadding(0, 0, 0, 0)
            // Each listener keeps its own copy of the digit, so key n always enters n.
            val capturedNum = num
            button.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
                override fun onSafeClick(v: View) {
                    inputDigit(capturedNum)
                }
            })
            button.setPadding(0, 0, 0, 0)
            keyboard.addView(button, cellSize, cellSize * 3 / 2)
        }

        restartButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                showRestartDialog()
            }
        })

        undoButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                undo()
            }
        })

        helpButton.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(v: View) {
                val i = Intent(this@SudokuActivity, SudokuHelpActivity::class.java)
                i.putExtra("level", level)
                // This extra carries the table's pixel size, not the grid dimension.
                i.putExtra("size", tableSize)
                startActivity(i)
                soundPlayer?.play(SID.HINT.ordinal)
            }
        })
    }

    /** Асинхронная загрузка головоломки по уровню сложности */
    private fun loadPuzzleAsync() {
        // The worker thread only calls postLoad, which posts loadPuzzle back to the main thread,
        // because loadPuzzle writes into views.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            postLoad()
        }
        // shutdown lets the single thread end once its one task has run, and it does not cancel
        // that task.
        executor.shutdown()
        // This runs right away on the main thread, before the posted load has finished.
        updateHintCount()
    }

    private fun bindViews() {
        eraseButton = findViewById(R.id.btn_erase)
        exitButton = findViewById(R.id.btn_exit)
        helpButton = findViewById(R.id.btn_help)
        hintButton = findViewById(R.id.btn_hint)
        notesButton = findViewById(R.id.btn_notes)
        restartButton = findViewById(R.id.btn_restart)
        undoButton = findViewById(R.id.btn_undo)
        hintCountText = findViewById(R.id.hint_count)
        keyboard = findViewById(R.id.keyboard)
        mainLayout = findViewById(R.id.main_layout)
    }

    /** Загрузка встроенной головоломки по уровню сложности */
    fun loadPuzzle() {
        // In the puzzle array, zero means an empty cell. Every non-zero entry is written to the
        // grid and marked as a constant that the player cannot edit.
        try {
            val loader = SudokuPuzzleLoader(this, level)
            solution = loader.solution()
            val table = loader.puzzle()
            for (r in 0 until size) {
                for (c in 0 until size) {
                    val value = table[size * r + c]
                    if (value != 0) {
                        sudokuTable.buttons[r][c].value = value
                        sudokuTable.buttons[r][c].constValue = true
                    }
                }
            }
            recountDigits()
            updateKeyboard()
            // The grid is unlocked only after the puzzle has loaded. If a JSONException is thrown,
            // locked stays true and input remains disabled.
            locked = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** Передаёт загрузку головоломки в главный поток */
    fun postLoad() {
        // A new main-looper Handler is created on each call, and it runs loadPuzzle on the UI
        // thread.
        Handler(Looper.getMainLooper()).post {
            loadPuzzle()
        }
    }

    /** Восстанавливает состояние игры из SharedPreferences */
    private fun restoreState() {
        // Reads back the same keys that saveState writes. Any key that is missing falls back to 0
        // or false.
        val settings = getSharedPreferences("SUDOKU_GAME_STATE_$level", 0)
        solution = ArrayList()
        for (r in 0 until size) {
            for (c in 0 until size) {
                sudokuTable.buttons[r][c].value = settings.getInt("buttons$r$c", 0)
                sudokuTable.buttons[r][c].constValue = settings.getBoolean("const$r$c", false)
                // Notes are stored only for editable cells, so constant cells are left with no
                // notes.
                if (!sudokuTable.buttons[r][c].constValue) {
                    for (d in 1..size) {
                        sudokuTable.buttons[r][c].setNote(
                            d,
                            settings.getBoolean("notes$r$c$d", false)
                        )
                    }
                }
                // Appending in row-major order rebuilds the index scheme r * size + c that
                // checkWin and useHint depend on.
                solution.add(settings.getInt("result$r$c", 0))
            }
        }
        hintCount = settings.getInt("hintCount", 3)
        updateHintCount()
        recountDigits()
        updateKeyboard()
        // Conflict marks are not stored, so they are recomputed from the restored values.
        sudokuTable.markErrors()
        locked = false
    }

    /** Показывает диалог подтверждения перезапуска игры */
    private fun showRestartDialog() {
        soundPlayer?.play(SID.TAP.ordinal)
        // The dialog is built from a shared layout. The confirm button restarts the game, while
        // cancel and a back press only dismiss the dialog.
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.common_dialog)
        dialog.setCancelable(true)
        dialog.window!!.setGravity(Gravity.CENTER)

        val mtitle: TextView = dialog.findViewById(R.id.mtitle)
        mtitle.text = "亲，确定要重新开始吗？"

        val confirm: View = dialog.findViewById(R.id.tconfirm)
        confirm.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(view: View) {
                restartGame()
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        })

        val cancel: View = dialog.findViewById(R.id.tcancel)
        cancel.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
            override fun onSafeClick(view: View) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        })
        dialog.show()
    }

    /**
     * The undo stack is cleared so that an undo cannot bring back cells from the previous game.
     * hintCount is not reset here.
     */
    private fun restartGame() {
        sudokuTable.clearTable()
        undoStack.clear()
        loadPuzzleAsync()
    }

    /** Сохраняет текущее состояние игры в SharedPreferences */
    private fun saveState() {
        // Called from onStop. After a win it only sets saved to false, so the next visit to this
        // level loads a fresh puzzle.
        val settings = getSharedPreferences("SUDOKU_GAME_STATE_$level", 0)
        if (finished) {
            val savePrefs = settings.edit()
            savePrefs.putBoolean("saved", false)
            savePrefs.apply()
            return
        }
        // If the activity stops before the asynchronous load has filled solution, nothing is
        // written and any earlier save is kept.
        if (!::solution.isInitialized) {
            return
        }
        val settingsEditor = settings.edit()
        settingsEditor.putBoolean("saved", true)
        for (r in 0 until size) {
            for (c in 0 until size) {
                settingsEditor.putInt("buttons$r$c", sudokuTable.buttons[r][c].value)
                settingsEditor.putBoolean("const$r$c", sudokuTable.buttons[r][c].constValue)
                if (!sudokuTable.buttons[r][c].constValue) {
                    for (d in 1..size) {
                        settingsEditor.putBoolean(
                            "notes$r$c$d",
                            sudokuTable.buttons[r][c].isNoteVisible(d)
                        )
                    }
                }
                // The solution is saved cell by cell, so restoreState does not need the loader.
                settingsEditor.putInt("result$r$c", solution[size * r + c])
            }
        }
        settingsEditor.putInt("hintCount", hintCount)
        settingsEditor.apply()
    }

    /**
     * Применяет подсказку - вводит правильную цифру в
     * текущую выделенную ячейку.
     *
     * @param useHintCount true - если подсказка расходует счётчик
     */
    private fun useHint(useHintCount: Boolean) {
        // The sound plays even when the hint is refused.
        soundPlayer?.play(SID.HINT.ordinal)
        if (isBlocked()) {
            val text = getString(R.string.select_empty_cell)
            val duration = Toast.LENGTH_SHORT
            val toast = Toast.makeText(this, text, duration)
            toast.show()
            return
        }
        if (useHintCount) {
            // When useHintCount is false, the hint is applied without using up the counter.
            hintCount--
        }
        updateHintCount()
        pushUndo()
        sudokuTable.resetStates()
        val num = selectedView
        if (num != null) {
            // Row 1, column 4 of a 9x9 grid maps to index 13 in solution.
            val index = num.i * size + num.j
            num.value = solution[index]
            // Making the cell a constant means the hinted digit can no longer be erased or
            // overwritten, and it is saved as fixed.
            num.constValue = true
            digitCounts[num.value - 1]++
            updateRowColumn(num.i, num.j, num.value)
            updateKeyboard()
            // checkWin runs before the highlights are redrawn. A win locks the grid and schedules
            // finishGame.
            checkWin()
            sudokuTable.highlightValue(num.value)
            sudokuTable.highlightCross(num.i, num.j)
            sudokuTable.highlightBox(num.i, num.j)
            num.setState(1)
            num.clearNotes()
        }
    }

    /** Обновляет отображение счётчика оставшихся подсказок */
    private fun updateHintCount() {
        // When no hints remain, the badge is hidden rather than showing 0.
        if (hintCount < 1) {
            hintCountText.visibility = View.GONE
        } else {
            hintCountText.text = "$hintCount"
            hintCountText.visibility = View.VISIBLE
        }
    }

    /** Выход из игры - закрывает Activity */
    open fun onExitClick() {
        finish()
        soundPlayer?.play(SID.SLIDE_BACK.ordinal)
    }

    /** Удаляет заметки с выбранным значением из строки и столбца */
    fun updateRowColumn(row: Int, column: Int, value: Int) {
        // Only the row and the column are swept. Notes for the same digit elsewhere in the box are
        // kept.
        for (i in 0 until size) {
            sudokuTable.buttons[row][i].hideNote(value)
            sudokuTable.buttons[i][column].hideNote(value)
        }
    }

    /** Переключает режим заметок и обновляет клавиатуру */
    fun toggleNotes() {
        soundPlayer?.play(SID.TAP.ordinal)
        if (notesMode) {
            notesButton.setBackgroundResource(R.drawable.rectangle_transparent)
            notesMode = false
        } else {
            notesButton.setBackgroundResource(R.drawable.rectangle_gray_light)
            notesMode = true
        }
        // In notes mode every key is shown, because a digit that is already complete can still be
        // noted in a cell.
        if (notesMode) {
            showKeyboard()
        } else {
            updateKeyboard()
        }
    }

    /** Стирает цифру и заметки в выбранной ячейке */
    fun eraseSelected() {
        soundPlayer?.play(SID.TAP_DELETE.ordinal)
        if (!locked) {
            // The selection must exist and must not be a constant. Otherwise nothing is erased and
            // no undo entry is recorded.
            if (selectedView == null || selectedView!!.constValue) {
                return
            }
            pushUndo()
            // The count is decremented only when the cell held a digit. Erasing an empty cell
            // clears its notes and still uses an undo entry.
            if (selectedView == null || selectedView!!.value != 0) {
                if (selectedView != null) {
                    digitCounts[selectedView!!.value - 1]--
                }
                selectedView?.value = 0
                sudokuTable.markErrors()
            }
            selectedView?.clearNotes()
            updateKeyboard()
        }
    }

    /** Отмечает игру завершённой и открывает экран завершения */
    open fun completeGame() {
        // finished must be set before finish() so that the following onStop clears the save. The
        // result intent carries the level back to the caller.
        finished = true
        val intent = Intent()
        intent.putExtra("level", level)
        setResult(RESULT_OK, intent)
        startActivity(Intent(this, ExerciseCompleteActivity::class.java))
        finish()
    }

    /**
     * Нажатие на кнопку подсказки. Если подсказки кончились -
     * предлагает получить бонусные подсказки в награду.
     */
    open fun onHintClick() {

        // With no hints left, the player can confirm a dialog to watch the reward flow. Its
        // callback adds 3 hints.
        if (hintCount < 1) {
            val dialog = Dialog(this, R.style.CustomDialog)
            dialog.setContentView(R.layout.common_dialog)
            dialog.setCancelable(true)
            dialog.window!!.setGravity(Gravity.CENTER)

            val mtitle: TextView = dialog.findViewById(R.id.mtitle)
            mtitle.text = getString(R.string.reward_tip)

            val confirmTxt: TextView = dialog.findViewById(R.id.confirmTxt)
            confirmTxt.text = "获取奖励"
            val confirmImg: ImageView = dialog.findViewById(R.id.confirmImg)
            confirmImg.setImageResource(R.drawable.start_play)

            val confirm: View = dialog.findViewById(R.id.tconfirm)
            confirm.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
                override fun onSafeClick(view: View) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    rewardHelper.showWithCallback {
                        hintCount += 3
                        updateHintCount()
                    }
                }
            })

            val cancel: View = dialog.findViewById(R.id.tcancel)
            cancel.setOnClickListener(object : SafeClickListener(this@SudokuActivity) {
                override fun onSafeClick(view: View) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            })
            dialog.show()

        } else {
            // This is a normal hint that uses one from hintCount.
            useHint(true)
        }
    }

    /**
     * Вводит цифру в текущую ячейку (или добавляет заметку в режиме заметок).
     * Проверяет конфликты и подсвечивает ошибки.
     */
    fun inputDigit(number: Int) {
        if (!locked) {
            if (selectedView == null || selectedView!!.constValue) {
                return
            }
            pushUndo()
            // Adding a note replaces any digit in the cell and lowers that digit's count.
            // toggleNote then switches note number on or off.
            if (notesMode) {
                if (selectedView != null) {
                    if (selectedView!!.value != 0) {
                        digitCounts[selectedView!!.value - 1]--
                    }
                    selectedView!!.value = 0
                    selectedView!!.toggleNote(number)
                }
            } else {
                if (selectedView != null) {
                    selectedView!!.clearNotes()
                    if (selectedView!!.value != 0) {
                        digitCounts[selectedView!!.value - 1]--
                    }
                    selectedView!!.value = number
                    updateRowColumn(selectedView!!.i, selectedView!!.j, number)
                }
                // This count is incremented for the new digit after the old digit's count was
                // lowered. Re-entering the same digit therefore leaves the count unchanged.
                digitCounts[number - 1]++
                checkWin()
            }
            updateKeyboard()
            sudokuTable.resetStates()
            if (selectedView != null) {
                sudokuTable.highlightCross(selectedView!!.i, selectedView!!.j)
                sudokuTable.highlightBox(selectedView!!.i, selectedView!!.j)
                selectedView!!.setState(1)
            }
            sudokuTable.highlightValue(number)
            // markErrors reports whether any conflict exists on the grid. If it does, the error
            // sound plays instead of the entry sound.
            if (sudokuTable.markErrors()) {
                soundPlayer?.play(SID.FALSE.ordinal)
                return
            }
            soundPlayer?.play(SID.DIGIT.ordinal)
        }
    }

    /** Обновляет клавиатуру - скрывает цифры, набранные <size> раз */
    fun updateKeyboard() {
        // A digit's key is hidden once it appears size times. For example, nine 5s on a 9x9 grid
        // hide child 4. In notes mode the method changes nothing.
        if (!notesMode) {
            for (i in 0 until size) {
                if (digitCounts[i] >= size) {
                    keyboard.getChildAt(i).visibility = View.INVISIBLE
                } else {
                    keyboard.getChildAt(i).visibility = View.VISIBLE
                }
            }
        }
    }

    /** Пересчитывает количество каждой цифры на поле */
    fun recountDigits() {
        // The array is rebuilt from zero. Empty cells, which hold 0, are skipped so that value - 1
        // never becomes -1.
        digitCounts = Array(size) { 0 }
        for (rows in sudokuTable.buttons.indices) {
            for (button in sudokuTable.buttons[rows]) {
                if (button.value > 0) {
                    digitCounts[button.value - 1]++
                }
            }
        }
    }

    /** Завершает игру - сохраняет результат и переходит на экран победы */
    fun finishGame() {
        completeGame()
    }

    /** Проверяет условие победы - все ячейки заполнены верными цифрами */
    private fun checkWin() {
        // The loop scans every cell without stopping early. Any cell that is empty or wrong makes
        // win false.
        var win = true
        for (r in 0 until size) {
            for (c in 0 until size) {
                val current = r * size + c
                val value = sudokuTable.buttons[r][c].value
                val expected = solution[current]
                if (value != expected) {
                    win = false
                }
            }
        }
        if (win) {
            soundPlayer?.play(SID.TRUE.ordinal)
            locked = true
            // Input is locked at once. The 500 ms delay gives the success sound time to play
            // before completeGame leaves the screen.
            mainHandler.postDelayed({ finishGame() }, 500L)
        }
    }

    /** Сохраняет снимок поля для отмены последнего хода */
    fun pushUndo() {
        // At most 100 snapshots are kept, and the oldest is dropped first.
        if (undoStack.size >= 100) {
            undoStack.removeAt(0)
        }
        val gridValues = Array(size) { Array(size) { 0 } }
        val gridConst = Array(size) { Array(size) { false } }
        // The notes array is indexed by digit - 1. Entries for constant cells stay false.
        val gridNotes = Array(size) { Array(size) { Array(size) { false } } }
        for (r in 0 until size) {
            for (c in 0 until size) {
                gridValues[r][c] = sudokuTable.buttons[r][c].value
                gridConst[r][c] = sudokuTable.buttons[r][c].constValue
                if (!gridConst[r][c]) {
                    for (d in 1..size) {
                        gridNotes[r][c][d - 1] = sudokuTable.buttons[r][c].isNoteVisible(d)
                    }
                }
            }
        }
        val snapshot = SudokuSnapshot()
        snapshot.values = gridValues
        snapshot.constants = gridConst
        snapshot.notes = gridNotes
        undoStack.add(snapshot)
    }

    /** Массив снимков для функции отмены хода */
    private val undoStack = ArrayList<SudokuSnapshot>()

    /** Отменяет последний ход */
    fun undo() {
        soundPlayer?.play(SID.TAP_DELETE.ordinal)
        if (undoStack.isEmpty()) {
            return
        }
        // Undo is last-in, first-out. Calling it with an empty stack only plays the sound.
        val snapshot = undoStack.removeAt(undoStack.size - 1)
        for (r in 0 until size) {
            for (c in 0 until size) {
                sudokuTable.buttons[r][c].value = snapshot.values[r][c]
                sudokuTable.buttons[r][c].constValue = snapshot.constants[r][c]
                if (!snapshot.constants[r][c]) {
                    for (d in 1..size) {
                        sudokuTable.buttons[r][c].setNote(d, snapshot.notes[r][c][d - 1])
                    }
                }
            }
        }
        sudokuTable.resetStates()
        recountDigits()
        updateKeyboard()
        // Counts, keyboard visibility and conflict marks are all derived from cell values, so they
        // are rebuilt after the values are restored.
        sudokuTable.markErrors()
    }

    /** Показывает все кнопки клавиатуры (используется в режиме заметок) */
    fun showKeyboard() {
        for (i in 0 until size) {
            keyboard.getChildAt(i).visibility = View.VISIBLE
        }
    }

    /** Проверяет, что подсказку нельзя применить: нет выбранной пустой изменяемой ячейки */
    open fun isBlocked(): Boolean {
        // Returns true while the grid is locked, when no cell is selected, when the selected cell
        // is a constant, or when the selected cell already holds a digit. A hint needs an empty
        // editable cell.
        return (locked || selectedView == null || selectedView!!.constValue) || (selectedView != null && selectedView!!.value != 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound player is released here because it lives as long as the activity.
        soundPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // The background music pauses and resumes together with the activity.
        soundPlayer?.pause(SID.MUSIC.ordinal)
    }

    override fun onResume() {
        super.onResume()
        soundPlayer?.resume(SID.MUSIC.ordinal)
    }

    override fun onStop() {
        super.onStop()
        // Saving in onStop keeps the game when the user leaves the screen, and after a win it
        // clears the saved flag instead.
        saveState()
    }
}
