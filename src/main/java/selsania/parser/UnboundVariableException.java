package selsania.parser;

public class UnboundVariableException extends Exception
{
    /**
     * The constructor is package-private, so only selsania.parser code can create one.
     */
    UnboundVariableException(String msg) {
        super(msg);
    }
}
