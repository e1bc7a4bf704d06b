package listeners;

/**
 * The steps of configuring a car to order: each choice as its type code and JSON, and the final
 * confirmation.
 */
public interface OnCarSelectListener {
    void onOptionSelected(String selectType, String selectJson);

    void onConfirmCar();
}
