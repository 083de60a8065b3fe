package com.galtevik.scanner.generator.mycodes.create_bar;

import static org.junit.Assert.assertEquals;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.mycodes.CreatorTestBase;

import org.junit.Test;

/** The ISBN and product creators: their code checks, the row they save, the details they open. */
public class BarCreatorsTest extends CreatorTestBase {

    @Test
    public void isbnMustStartWith978Or979() {
        IsbnActivity screen = open(IsbnActivity.class);
        type(screen, R.id.et_name, "Dune");
        type(screen, R.id.et_product_code, "123456789012");
        type(screen, R.id.et_price, "9.99");
        refused(screen, R.string.book_starting_with);

        type(screen, R.id.et_product_code, "978044117271");
        ItemsRes row = created(screen, "16");
        assertEquals("Dune", row.getProductName());
        assertEquals("978044117271", row.getProductCode());
        assertEquals("9.99", row.getProductPrice());
    }

    @Test
    public void productCodeMustHave12Digits() {
        ItemsProductActivity screen = open(ItemsProductActivity.class);
        type(screen, R.id.et_name, "Tea");
        type(screen, R.id.et_product_code, "12345");
        type(screen, R.id.et_price, "3.50");
        refused(screen, R.string.p_enter_product_code_length);

        type(screen, R.id.et_product_code, "501234567890");
        ItemsRes row = created(screen, "15");
        assertEquals("Tea", row.getProductName());
        assertEquals("501234567890", row.getProductCode());
        assertEquals("3.50", row.getProductPrice());
    }
}
