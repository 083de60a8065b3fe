/*
 * Walks from the main screen through My codes to the ISBN and product creators, then fills each
 * form and checks its refusal and stored row through CreatorTestBase. fromMenu builds the creator
 * from the intent the menu actually started, so each test also covers the tile's wiring. The last
 * test pins the mod-10 check digit of the 2-of-5 barcode helper.
 */
package com.galtevik.scanner.generator.mycodes.create_bar;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.idle;
import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.galtevik.scanner.generator.MainActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.mycodes.CreatorTestBase;
import com.ixretia.java.barcode.utils.Utils2of5;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The ISBN and product creators, opened from the creator menu: their code checks, the row they save, the details they open; the 2-of-5 check digit. */
public class BarCreatorsTest extends CreatorTestBase {

    @Test
    public void isbnMustStartWith978Or979() {
        IsbnActivity screen = fromMenu(R.id.rl_isbn, IsbnActivity.class);
        type(screen, R.id.et_name, "Dune");
        // Twelve digits that do not start with 978 or 979 are refused.
        type(screen, R.id.et_product_code, "123456789012");
        type(screen, R.id.et_price, "9.99");
        refused(screen, R.string.book_starting_with);

        type(screen, R.id.et_product_code, "978044117271");
        ItemsRes row = created(screen, "16");
        assertEquals("Dune", row.getProductName());
        assertEquals("978044117271", row.getProductCode());
        // The price is stored as the typed string, not as a number.
        assertEquals("9.99", row.getProductPrice());
    }

    @Test
    public void productCodeMustHave12Digits() {
        ItemsProductActivity screen = fromMenu(R.id.iv_create_item_product, ItemsProductActivity.class);
        type(screen, R.id.et_name, "Tea");
        // Five digits are refused; the twelve typed below are accepted.
        type(screen, R.id.et_product_code, "12345");
        type(screen, R.id.et_price, "3.50");
        refused(screen, R.string.p_enter_product_code_length);

        type(screen, R.id.et_product_code, "501234567890");
        ItemsRes row = created(screen, "15");
        assertEquals("Tea", row.getProductName());
        assertEquals("501234567890", row.getProductCode());
        assertEquals("3.50", row.getProductPrice());
    }

    @Test
    public void twoOfFiveCheckDigitWeighsDigitValues3And1FromTheRight() {
        // Weighing from the right by 3,1,3,… gives 5·3+4+3·3+2+1·3 = 33, and 10 − 3 = 7; for
        // 1234567 the sum is 60, which ends in 0, so its digit is 0.
        assertEquals(7, Utils2of5.CalculateMod10CheckDigit("12345"));
        assertEquals(0, Utils2of5.CalculateMod10CheckDigit("1234567"));
    }

    /** Main screen → My codes → the tile: the creator it starts. */
    private static <T extends Activity> T fromMenu(int tile, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle lets work posted during the main screen's setup run before the taps.
        idle();
        click(main, R.id.li_my_code);
        click(main, tile);
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the creator from the started intent hands it whatever extras the menu set.
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
