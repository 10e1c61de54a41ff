/*
 * Evaluates the quadratic Lagrange polynomial through three points at x = x0 + progress*(x2 - x0),
 * storing x in res[0] and its value in res[1]; progress 0 yields (x0, y0).
 */
package app.levels;

/**
 * 插值函数
 * <p>经过三个点的二次拉格朗日插值，结果写入 res[0]（x）和 res[1]（y）</p>
 */
public class CubicInterpolator
{
    public static void interpolate (float x0, float y0, float x1, float y1, float x2, float y2, float progress, float[] res)
    {
        float d21 = x2 - x0;
        float x = x0 + progress * d21;
        float d2 = x - x2;
        float d1 = x - x1;
        float d0 = x - x0;
        float p = y0 * d2 * d1 / ((x0 - x2) * (x0 - x1)) + y1 * d0 * d2 / ((x1 - x0) * (x1 - x2)) + d0 * y2 * d1 / (d21 * (x2 - x1));

        res[0] = x;
        res[1] = p;
    }
}
