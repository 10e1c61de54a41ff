package game.pool;

/**
 * Buffer circulaire (ring buffer) simple et thread-safe.
 * Utilise des synchronized pour assurer l'exclusion mutuelle.
 *
 * @param <T> type des éléments stockés
 */
public class RingBuffer<T> {

    /**
     * count elements sit from head onward, wrapping at capacity, and tail marks where the next one
     * goes.
     */
    public Object[] buffer;
    public int capacity;
    public int head = 0;   // index de lecture
    public int tail = 0;   // index d'écriture
    public int count = 0;  // nombre d'éléments présents

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        this.buffer = new Object[capacity];
    }

    /**
     * Vide le buffer.
     */
    public synchronized void clear() {
        head = 0;
        tail = 0;
        count = 0;
    }

    /**
     * @return la capacité du buffer.
     */
    public synchronized int getCapacity() {
        return capacity;
    }

    /**
     * @return le nombre d’éléments présents.
     */
    public synchronized int getCount() {
        return count;
    }

    /**
     * @return true si le buffer est vide.
     */
    public synchronized boolean isEmpty() {
        return count == 0;
    }

    /**
     * Retire et renvoie l’élément à la position head.
     * Si le buffer est vide, renvoie null.
     */
    @SuppressWarnings("unchecked")
    public synchronized T poll() {
        if (count > 0) {
            T value = (T) buffer[head];
            // Wraps to 0 past the last slot. With capacity 4, head 3 moves to 0.
            head = (head + 1) % capacity;
            count--;
            return value;
        }
        // Null is also returned when a stored null element is taken out.
        return null;
    }

    /**
     * Ajoute un élément à la position tail.
     *
     * @return l’élément ajouté s’il a pu être mis dans le buffer,
     *         null si le buffer est plein.
     */
    public synchronized T offer(T element) {
        // With capacity 0 nothing is ever stored. Offering null returns null even when it is
        // stored, which looks the same as a full buffer.
        if (count < capacity) {
            buffer[tail] = element;
            tail = (tail + 1) % capacity;
            count++;
            return element;
        }
        return null;
    }
}
