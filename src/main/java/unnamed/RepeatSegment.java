package unnamed;

public final class RepeatSegment extends WriterNode {
   public final short start;
   public final short length;

   public RepeatSegment(WriterNode previous, int start, int length) {
      super(previous);
      this.start = (short)start;
      this.length = (short)length;
   }

   @Override
   public void writeBytes(BitStream bits, byte[] bytes) {
      for(int i = 0; i < this.length; ++i) {
         // A 5-bit escape and the run length go before the first byte; runs of up to 62 bytes repeat them at byte 31
         if(i == 0 || i == 31 && this.length <= 62) {
            bits.appendBits(31, 5);
            if(this.length > 62) {
               bits.appendBits(this.length - 31, 16);
            } else if(i == 0) {
               bits.appendBits(Math.min(this.length, 31), 5);
            } else {
               bits.appendBits(this.length - 31, 5);
            }
         }

         bits.appendBits(bytes[this.start + i], 8);
      }

   }

   @Override
   public String toString() {
      int first = this.start;
      int last = this.start + this.length - 1;
      return "<" + first + "::" + last + ">";
   }
}
