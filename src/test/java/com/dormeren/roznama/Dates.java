package com.dormeren.roznama;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Dates relative to today, in the forms the app shows and sends. */
final class Dates {
    static String display(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    static String iso(int days) {
        return LocalDate.now().plusDays(days).toString();
    }
}
