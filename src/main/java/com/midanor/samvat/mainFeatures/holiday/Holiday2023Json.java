package com.midanor.samvat.mainFeatures.holiday;

import java.util.List;

/** The holiday asset: per type, 12 month lists (January first), each sorted by date. */
public class Holiday2023Json {
    private List<List<Holidays>> hindu;
    private List<List<Holidays>> islamic;
    private List<List<Holidays>> christian;
    private List<List<Holidays>> government;

    public List<List<Holidays>> getHindu() { return hindu; }
    public List<List<Holidays>> getIslamic() { return islamic; }
    public List<List<Holidays>> getChristian() { return christian; }
    public List<List<Holidays>> getGovernment() { return government; }
}
