package app.log;

/**
 * Deprecated; behaves the same as {@link ConsolePrinter}.
 *
 * @see ConsolePrinter
 */
@Deprecated
public class LegacyPrinter extends ConsolePrinter {

}
