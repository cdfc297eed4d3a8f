package com.example.Scanqrmodule;

/**
 * The second name of the per-widget config store; it reads and writes the same entries.
 */
public class ExampleAppWidgetConfigure2 extends ExampleAppWidgetConfigure {
}
