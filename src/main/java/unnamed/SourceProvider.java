package unnamed;

/**
 * Anything able to hand out a Source through getSource().
 */
public interface SourceProvider
{
    public Source getSource();
}
