/*
 * Checks how Page fills in bad page and rows values and derives totals, neighbours and the start
 * offset from a record count.
 */
package online.aldadex.naruto.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PageTest {

    @Test
    void nonPositiveAndNullPageAndRowsFallBack() {
        // Page 0 becomes 1 and rows of -1 become 30, while nulls below fall back to 1 and 10.
        Page<String> nonPositive = new Page<>(0, -1);
        assertEquals(1, nonPositive.getPage());
        assertEquals(30, nonPositive.getRows());
        Page<String> nulls = new Page<>(null, null);
        assertEquals(1, nulls.getPage());
        assertEquals(10, nulls.getRows());
    }

    @Test
    void recordsGiveTotalPageAndNeighbours() {
        Page<String> middle = new Page<>(2, 10, 25L);
        // 25 records at 10 rows give 3 pages, the last one partly filled.
        assertEquals(3, middle.getTotalPage());
        assertTrue(middle.isHasNext());
        assertTrue(middle.isHasPrevious());
        // Page 2 starts after the first 10 rows, at (2 - 1) × 10 = 10.
        assertEquals(10, middle.getStart());
        Page<String> last = new Page<>(3, 10, 25L);
        // Page 3 of 3 is the last page, so it has no next one.
        assertFalse(last.isHasNext());
        assertEquals(20, last.getStart());
    }
}
