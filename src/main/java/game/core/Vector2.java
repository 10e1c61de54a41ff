/*
 * Mutable 2D float vector whose arithmetic changes it in place, component by component.
 */
package game.core;

public class Vector2 {

    public float x,y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2() {

    }

    public void add(Vector2 v){
        x += v.x;
        y += v.y;
    }

    /**
     * Divides per component; a zero component in v gives infinity or NaN under float rules.
     */
    public void divide(Vector2 v){
        this.x /= v.x;
        this.y /= v.y;
    }

    public float lengthSquared(){
        return x * x + y * y;
    }

    public float dot(Vector2 v){
        return this.x * v.x + this.y * v.y;
    }

    public float length(){
        return (float) Math.sqrt(x * x + y * y);
    }

    public void multiply(Vector2 v){
        this.x *= v.x;
        this.y *= v.y;
    }

    /**
     * A zero vector is left as is; otherwise (3, 4) has length 5 and becomes (0.6, 0.8).
     */
    public void normalize(){
        float length = (float) Math.sqrt(x * x + y * y);
        if(length != 0) {
            this.x /= length;
            this.y /= length;
        }
    }

    public void set(float x, float y){
        this.x = x;
        this.y = y;
    }

    public void subtract(Vector2 v){
        this.x -= v.x;
        this.y -= v.y;
    }
}
