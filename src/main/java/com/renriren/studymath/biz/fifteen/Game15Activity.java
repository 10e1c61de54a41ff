/*
 * Runs a sliding-tile puzzle whose board size and blocked cells depend on the "LEVEL" intent
 * extra. onCreate calls loadLevel, which picks a layout and calls buildBoard. buildBoard fills two
 * parallel grids, tiles holding plain values and buttons holding the views: tiles 1 to 15 in
 * order, an empty cell (0) and blocked cells (-1). It then calls scheduleShuffle, which walks the
 * empty cell randomly over tiles on a background thread. On the main thread, the shuffled values
 * are copied to the buttons and tileTouchListener is attached. From then on, each touch slides a
 * tile into an adjacent empty cell through slideTile, and isSolved decides whether the finish
 * image is shown; clicking that image leaves through finish(View).
 */
package com.renriren.studymath.biz.fifteen;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentalor.base.BaseFullScreenActivity;
import com.renriren.studymath.R;

import g5.DisplayHelper;

import sound.SoundPlayer;

import j5.SafeClickListener;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Game15Activity extends BaseFullScreenActivity {

    /**
     * cellSize is the side of a square cell in pixels; emptyRow and emptyCol hold where buildBoard
     * put the empty cell, which is where the shuffle starts.
     */
    public int rows, columns, cellSize, emptyRow, emptyCol;
    /**
     * Model values used only by the shuffle: -1 blocked, 0 empty, 1 to 15 tiles.
     */
    public Tile tiles[][];
    /**
     * Views showing the same values; after the shuffle, moves update these and not tiles.
     */
    public NumButton buttons[][];
    public Random random = new Random();
    public ImageView finishImage;

    // Массив с кодами звуков для игры
    public Integer[] soundIds = new Integer[]
            { R.raw.theme_1,
                    R.raw.slide_back,
                    R.raw.block_slide_horiz,
                    R.raw.answer_true,
                    R.raw.tap_standart};

    // Класс для управления звуком в игре
    public SoundPlayer soundManager;

    // Номера каналов звуков
    public enum SID { MUSIC, SLIDE_BACK, HORIZ, TRUE, TAP }


    /**
     * Перемешиваем клеточки случайным образом
     *
     * @param currentTile текущее положение пустой плитки
     */
    public final void shuffleTiles (Tile currentTile) {

        int direction;
        Tile nextTile;

        // Makes 10000 random attempts to move the empty cell: direction 0 is up, 1 right, 2 down
        // and 3 left. Each move is a legal slide, so the board can always be solved back by
        // slides. An attempt at an edge or toward a blocked (-1) or empty cell changes nothing, so
        // fewer than 10000 moves take place. currentTile must be the empty cell.
        for (int i = 0; i < 10000; i++) {
            nextTile = null;
            direction = random.nextInt(4);
            if (direction == 0 && currentTile.getRow() > 0) {
                if (tiles[currentTile.getRow() - 1][currentTile.getColumn()].getValue() > 0) {
                    nextTile = tiles[currentTile.getRow() - 1][currentTile.getColumn()];
                }
            } else if (direction == 1 && currentTile.getColumn() < columns - 1) {
                if (tiles[currentTile.getRow()][currentTile.getColumn() + 1].getValue() > 0) {
                    nextTile = tiles[currentTile.getRow()][currentTile.getColumn() + 1];
                }
            } else if (direction == 2 && currentTile.getRow() < rows - 1) {
                if (tiles[currentTile.getRow() + 1][currentTile.getColumn()].getValue() > 0) {
                    nextTile = tiles[currentTile.getRow() + 1][currentTile.getColumn()];
                }
            } else if (direction == 3 && currentTile.getColumn() > 0) {
                if (tiles[currentTile.getRow()][currentTile.getColumn() - 1].getValue() > 0) {
                    nextTile = tiles[currentTile.getRow()][currentTile.getColumn() - 1];
                }
            }

            if (nextTile != null) {
                // Меняем значения выбранной плитки и пустой плитки
                currentTile.setValue(nextTile.getValue());
                // The current empty cell takes the neighbour's value, and the neighbour becomes
                // the new empty cell from which the walk continues.
                nextTile.setValue(0);
                currentTile = nextTile;
            }
        }
    }


    /**
     * Расстановка плиток
     * @param rows число строк
     * @param columns число колонок
     * @param blockedPositions заблокированные места (номер клетки x + y * N_x)
     */
    public final void buildBoard(int rows, int columns, ArrayList<Integer> blockedPositions) {
        // Сколько у нас строк и столбцов?
        this.rows = rows;
        this.columns = columns;

        // Массив кнопок и ссылок на плитки
        buttons = new NumButton[this.rows][this.columns];
        tiles = new Tile[this.rows][this.columns];

        // Занавес финала
        finishImage = (ImageView) findViewById(R.id.game15_finish);
        // Stays hidden until isSolved reports a solved board after a move.
        finishImage.setVisibility(View.INVISIBLE);

        // Игровое поле
        RelativeLayout gameLayout = (RelativeLayout) findViewById(R.id.game15_layout);

        // Параметры построения доски
        DisplayHelper displayHelper = new DisplayHelper();
        DisplayMetrics displaySize = displayHelper.getDisplayMetrics(this);
        int buttonHeight = getResources().getDimensionPixelSize(R.dimen.size_48);
        int reservedVerticalSpace = buttonHeight; // Пока одна строка - на кнопку
        int reservedHorizontalSpace = getResources().getDimensionPixelSize(R.dimen.size_8) * 2; // 8*2
        int maxWidth = displaySize.widthPixels - reservedHorizontalSpace;
        // Vertical space reserves one size_48 row and the same paddings used horizontally.
        int maxHeight = displaySize.heightPixels - reservedVerticalSpace - reservedHorizontalSpace;
        // One extra cell in each direction is reserved for margins, and the smaller size keeps
        // cells square. For example, maxWidth 1000 and maxHeight 1500 on a 4x4 board give
        // tileWidth 200 and tileHeight 300, so cellSize is 200, leftMargin is 100 and topMargin is
        // (1500 - 800) / 2 = 350.
        int tileWidth = maxWidth / (columns + 1);  // +1 - место под отступы по краям
        int tileHeight = maxHeight / (rows + 1);
        int leftMargin = 0;
        int topMargin = 0;

        // Клетки квадратные, поле по центру
        if (tileWidth < tileHeight) {
            cellSize = tileWidth;
            // По центру
            leftMargin = tileWidth / 2;
            topMargin = (maxHeight - tileWidth * rows) / 2;
        } else {
            cellSize = tileHeight;
            // По центру
            leftMargin = (maxWidth - tileHeight * columns) / 2;
            topMargin = tileHeight / 2;
        }

        // Очередное положение цифры в игре 15
        int count = 1;
        // По строкам, затем по столбцам
        for (int i = 0; i < rows; i++) {
            // A NumButton and a Tile are created for every cell, but only open cells get views
            // added to the layout.
            for (int j = 0; j < columns; j++) {
                // Настройки плиток (Клетка 16 - пустая)
                buttons[i][j] = new NumButton(i, j, this);
                tiles[i][j] = new Tile(i, j);

                // Проверка на заблокированную клетку
                if (blockedPositions.contains(i * columns + j)) {
                    // Как бы пустая, но кнопки нет
                    buttons[i][j].setValue(-1);
                    tiles[i][j].setValue(-1);
                } else {
                    // Open cells take 1 to 15 in row-major order, and the 16th open cell becomes
                    // the empty one. count stops rising there, so any later open cell would also
                    // get 0, and emptyRow and emptyCol would move to the last such cell.
                    if (count == 16) {
                        // Пустая клетка по стандарту игры 15
                        buttons[i][j].setValue(0);
                        tiles[i][j].setValue(0);
                        emptyRow = i; // Положение пустой клетки
                        emptyCol = j;
                    } else {
                        // Номер очередной плитки (не более 15)
                        buttons[i][j].setValue(count);
                        // Numbered buttons are hidden while the board is built and shuffled.
                        buttons[i][j].setVisibility(View.INVISIBLE);
                        tiles[i][j].setValue(count);
                        count++;
                    }

                    // Фон для плитки
                    TextView imgTileText = new TextView(this);
                    imgTileText.setBackgroundResource(R.drawable.rectangle_white_blue_small);
                    // The backdrop and the button share the same params, so the button lies
                    // exactly over its backdrop; bringToFront keeps it on top.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellSize, cellSize);
                    params.leftMargin = leftMargin + cellSize * j;
                    params.topMargin =  topMargin + cellSize * i;
                    gameLayout.addView(imgTileText, params);

                    // Размещение кнопки
                    gameLayout.addView(buttons[i][j], params);
                    // Перенос кнопки вперед
                    buttons[i][j].bringToFront();

                    // Шрифт в кнопке (зависит от размера клетки)
                    buttons[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) cellSize / (float) 3.0);
                }
            }
        }

        // Конец инициализации, запускаем перемешивание плиток на доске
        scheduleShuffle();
    }


    /**
     * Перемещаем плитку на соответствующее место (физически)
     *
     * @param buttons массив кнопок на доске
     * @param currentI положение текущего i
     * @param currentJ положение текущего j
     * @param finalI конечное положение i
     * @param finalJ конечное положение j
     * @param property свойство перемещения плитки - вдоль i или j
     * @param startPosition начальное смещение
     * @param finalPosition конечное смещение
     * @param duration длительность перемещения
     */
    public final void slideTile(NumButton[][] buttons,
                           int currentI,
                           int currentJ,
                           int finalI,
                           int finalJ,
                           String property,
                           float startPosition,
                           float finalPosition,
                           long duration) {
        // Обновляем данные по кнопкам на игровом поле
        buttons[finalI][finalJ].setValue(buttons[currentI][currentJ].getValue());
        // Values move before the animation, so the destination button already shows the moved
        // number when it starts sliding.
        buttons[currentI][currentJ].setValue(0);

        // Перемещённая плитка поверх остальных
        buttons[finalI][finalJ].bringToFront();

        // Физическое перемещение плитки
        ObjectAnimator slide =
                ObjectAnimator.ofFloat(buttons[finalI][finalJ],
                        property,
                        startPosition,
                        finalPosition);
        // The destination button starts offset by startPosition, which places it over the source
        // cell, and animates back to 0. Sliding a tile up, for example, uses translationY from
        // +cellSize, so it appears to rise from the row below.
        slide.setDuration(duration);
        slide.start();
    }


    /**
     * Обработчик нажатий на отдельные клеточки доски
     */
    public View.OnTouchListener tileTouchListener =
            new View.OnTouchListener() {

                // Only tiles with values above 0 react. Neighbours are checked in the order up,
                // down, left, right, and the first empty one found takes the tile. Returning
                // changes consumes the event only when a tile moved.
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Где лежит плитка, по которой кликнули?
                    NumButton btn = (NumButton) v;
                    int i = btn.getI();
                    int j = btn.getJ();
                    boolean changes = false;

                    // Нажатия на пустые и заблокированные клетки не обрабатываются
                    if (buttons[i][j].getValue() <= 0) {
                        return false;
                    }

                    // Пустая клетка сверху
                    if ((i > 0) && (buttons[i - 1][j].getValue() == 0)) {
                        changes = true;
                        // The tile lands in row i - 1, so it starts cellSize below its new place
                        // and slides to 0 in 200 ms.
                        slideTile(buttons, i, j, i-1, j, "translationY", cellSize, 0, 200);
                    }
                    // Пустая клетка снизу
                    else if ((!changes) &&
                            (i < rows - 1) &&
                            (buttons[i + 1][j].getValue() == 0)) {
                        changes = true;
                        slideTile(buttons, i, j, i+1, j, "translationY",  -cellSize, 0, 200);
                    }
                    // Пустая клетка слева
                    else if ((!changes) &&
                            (j > 0) &&
                            (buttons[i][j - 1].getValue() == 0)) {
                        changes = true;
                        slideTile(buttons, i, j, i, j-1, "translationX", cellSize, 0, 200);
                    }
                    // Пустая клетка справа
                    else if ((!changes) &&
                            (j < columns - 1) &&
                            (buttons[i][j + 1].getValue() == 0)) {
                        changes = true;
                        slideTile(buttons, i, j, i, j+1, "translationX", -cellSize, 0, 200);
                    }

                    // ---------------------
                    // Звук и проверка решения
                    // ---------------------
                    if (changes) {
                        // The slide sound plays on every move, and isSolved plays its own sound on
                        // success. The finish image is hidden again if the board is not solved
                        // after a move.
                        soundManager.play(SID.HORIZ.ordinal());
                        if (isSolved()) {
                            finishImage.setVisibility(View.VISIBLE);
                        } else {
                            finishImage.setVisibility(View.INVISIBLE);
                        }
                    }

                    return changes;
                }
            };


    /**
     * Это возврат в меню
     */

    public void finish(View v) {
        // Both sounds are started, then the activity closes.
        soundManager.play(SID.TAP.ordinal());
        soundManager.play(SID.SLIDE_BACK.ordinal());

        // The caller receives RESULT_FIRST_USER instead of the default canceled result.
        setResult(RESULT_FIRST_USER);
        finish();
    }


    /**
     * Загрузить схему уровня: размер поля и заблокированные клетки
     */
    private void loadLevel() {
        // Уровень
        int selectedLevel = getIntent().getIntExtra("LEVEL", 1);

        // Список заблокированных клеток
        ArrayList<Integer> blockedPositions = new ArrayList<>();

        // Levels 2 to 15 have fixed layouts. Any other value, including the default 1 when the
        // extra is missing, gives the plain 4x4 board with nothing blocked.
        switch (selectedLevel) {
            case 2:
                buildBoard(8, 2, blockedPositions);
                break;

            case 3:
                blockedPositions.add(2);
                blockedPositions.add(3);
                blockedPositions.add(16);
                blockedPositions.add(17);
                buildBoard(5, 4, blockedPositions);
                break;

            case 4:
                // On the 4x5 board these are the four corners: 0 and 4 on row 0, 15 and 19 on row
                // 3.
                blockedPositions.add(0);
                blockedPositions.add(4);
                blockedPositions.add(15);
                blockedPositions.add(19);
                buildBoard(4, 5, blockedPositions);
                break;

            case 5:
                blockedPositions.add(4);
                blockedPositions.add(5);
                blockedPositions.add(10);
                blockedPositions.add(11);
                blockedPositions.add(12);
                blockedPositions.add(13);
                blockedPositions.add(18);
                blockedPositions.add(19);
                buildBoard(4, 6, blockedPositions);
                break;

            case 6:
                blockedPositions.add(2);
                blockedPositions.add(3);
                blockedPositions.add(6);
                blockedPositions.add(7);
                blockedPositions.add(18);
                blockedPositions.add(19);
                blockedPositions.add(22);
                blockedPositions.add(23);
                blockedPositions.add(24);
                buildBoard(6, 4, blockedPositions);
                break;

            case 7:
                blockedPositions.add(12);
                blockedPositions.add(13);
                blockedPositions.add(14);
                blockedPositions.add(17);
                blockedPositions.add(18);
                blockedPositions.add(19);
                blockedPositions.add(22);
                blockedPositions.add(23);
                blockedPositions.add(24);
                buildBoard(5, 5, blockedPositions);
                break;

            case 8:
                blockedPositions.add(14);
                blockedPositions.add(15);
                buildBoard(3, 6, blockedPositions);
                break;

            case 9:
                blockedPositions.add(10);
                blockedPositions.add(14);
                blockedPositions.add(15);
                blockedPositions.add(19);
                buildBoard(4, 5, blockedPositions);
                break;

            case 10:
                blockedPositions.add(2);
                blockedPositions.add(3);
                blockedPositions.add(7);
                blockedPositions.add(16);
                buildBoard(5, 4, blockedPositions);
                break;

            case 11:
                blockedPositions.add(2);
                blockedPositions.add(3);
                blockedPositions.add(4);
                blockedPositions.add(8);
                blockedPositions.add(9);
                blockedPositions.add(14);
                blockedPositions.add(15);
                blockedPositions.add(20);
                blockedPositions.add(21);
                buildBoard(5, 5, blockedPositions);
                break;

            case 12:
                blockedPositions.add(0);
                blockedPositions.add(3);
                blockedPositions.add(4);
                blockedPositions.add(8);
                blockedPositions.add(9);
                blockedPositions.add(15);
                blockedPositions.add(20);
                blockedPositions.add(21);
                blockedPositions.add(24);
                buildBoard(5, 5, blockedPositions);
                break;

            case 13:
                blockedPositions.add(5);
                blockedPositions.add(15);
                blockedPositions.add(18);
                blockedPositions.add(19);
                buildBoard(5, 4, blockedPositions);
                break;

            case 14:
                blockedPositions.add(7);
                blockedPositions.add(17);
                blockedPositions.add(18);
                blockedPositions.add(19);
                buildBoard(4, 5, blockedPositions);
                break;

            case 15:
                blockedPositions.add(0);
                blockedPositions.add(6);
                blockedPositions.add(13);
                blockedPositions.add(19);
                buildBoard(5, 4, blockedPositions);
                break;

            default:
                // Стандартное поле 4x4
                buildBoard(4, 4, blockedPositions);
                break;
        }
    }


    /**
     * Проверка выполнения задания
     */
    public final boolean isSolved() {
        // Scans open cells (value 0 or more) in row-major order and expects 1, 2 and so on up to
        // 15. Any other value among the first 15 open cells, including the empty 0, fails. Once 15
        // have matched, later cells are ignored, so a 4x4 board with 0 in its last cell passes.
        // Blocked cells (-1) are skipped.
        int count = 1;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // Проверяем только плитки 1..15, заблокированные клетки в расчет не идут
                int b = buttons[i][j].getValue();
                if ((b >= 0) && (count < 16)) {
                    if (b == count) {
                        count++;
                    } else {
                        return false;
                    }
                }
            }
        }
        // The success sound is played inside the check, so every call that returns true plays it.
        soundManager.play(SID.TRUE.ordinal());
        return true;
    }


    /**
     * Запускаем случайное перемешивание в отдельном потоке
     */
    public final void scheduleShuffle() {
        // Перемешивание в фоновом потоке
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The shuffle touches only tiles, not views, so it can run off the main thread; copying to
        // buttons and attaching listeners are posted to the main looper. That post cannot run
        // until onCreate returns, so soundManager exists before any touch reaches the listener.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Перемешиваем плитки, начиная с пустой клетки
                shuffleTiles(tiles[emptyRow][emptyCol]);

                // Вернемся обратно к GUI
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Переносим значения плиток на кнопки и включаем обработку нажатий
                        for (int i = 0; i < rows; i++) {
                            for (int j = 0; j < columns; j++) {
                                buttons[i][j].setValue(tiles[i][j].getValue());
                                // Touch handling starts only here, so the board cannot be moved
                                // while it is still being shuffled.
                                buttons[i][j].setOnTouchListener(tileTouchListener);
                            }
                        }
                    }
                });
            }
        });
        // The queued shuffle still runs, then the thread ends.
        executor.shutdown();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadLevel must run before the click listener below, because buildBoard is what looks up
        // finishImage.
        super.onCreate(savedInstanceState);

        // Разметка этой страницы
        setContentView(R.layout.activity_game15);

        // Формирование уровня для игры
        loadLevel();

        // Поехали звуки
        soundManager = new SoundPlayer(this, soundIds);

        // Интерактив
        finishImage.setOnClickListener(new SafeClickListener(this) {
            @Override
            public void onSafeClick(View view) {
                finish(view);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Sound resources are released before super.onDestroy.
        soundManager.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the channel given by Game15HelpActivity.SID.MUSIC while the screen is hidden;
        // onResume resumes the same channel.
        soundManager.pause(Game15HelpActivity.SID.MUSIC.ordinal());
    }

    @Override
    public void onResume() {
        super.onResume();
        soundManager.resume(Game15HelpActivity.SID.MUSIC.ordinal());
    }
}
