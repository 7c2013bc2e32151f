/*
 * Abstract node in a parent-linked tree of writers that put a byte array into a BitStream; the
 * shared EMPTY node has no parent, and two factory methods build children of this node.
 */
package unnamed;

public abstract class WriterNode {
  public static final WriterNode EMPTY = new UnboundedChild(null, 0, 0);
  public final WriterNode parent;
  
  public WriterNode(WriterNode paramWriterNode)
  {
    parent = paramWriterNode;
  }
  
  public final WriterNode createBoundedChild(int paramInt1, int paramInt2)
  {
    return new RepeatSegment(this, paramInt1, paramInt2);
  }
  
  public final WriterNode createChild(int paramInt1, int paramInt2)
  {
    return new UnboundedChild(this, paramInt1, paramInt2);
  }
  
  public final WriterNode getParent()
  {
    return parent;
  }
  
  public abstract void writeBytes(BitStream paramBitStream, byte[] paramArrayOfByte);
}
